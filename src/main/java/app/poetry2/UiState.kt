/*
 * Holds the search and browse state as one immutable value that is replaced with copy rather than
 * changed. The helper methods read only the current poems list, so the filter choices they offer
 * follow the latest results, not the full catalogue.
 */
package app.poetry2

import app.poetry.data.PoemForm
import com.lannelio.poetry.data.model.Dynasty

data class UiState(
    val query: String,
    val scope: SearchScope,
    val isLoading: Boolean,
    val poems: List<app.poetry.model.Poem>,
    val poets: List<app.poetry.model.Poet>,
    val agents: List<app.poetry.model.Agent>,
    val error: String?,
    val trendingPoets: List<app.poetry.model.Poet>,
    val inspirationSections: List<app.poetry4.SearchInspirationSection>,
    val weeklyTopPoems: List<app.poetry.model.Poem>,
    val recentSearches: List<String>,
    val filter: app.poetry2.PoemFilter,
    val bookmarkedPoemIds: Set<String>,
    val bookmarkingPoemIds: Set<String>,
    val toast: String?,
) {
    /**
     * Results come in the enum's declaration order, not by frequency, and an empty poems list
     * yields an empty list.
     */
    fun availableDynasties(): List<Dynasty> =
        Dynasty.entries.filter { dynasty -> poems.any { it.dynasty == dynasty } }

    fun availableForms(): List<PoemForm> =
        PoemForm.entries.filter { form -> poems.any { it.form == form } }

    // The eight most frequent theme tags across the current poems.
    fun topThemeTags(): List<String> {
        val counts = LinkedHashMap<String, Int>()
        for (poem in poems) {
            for (tag in poem.themeTags) {
                // Trimming counts padded and unpadded spellings of a tag together.
                val trimmed = tag.trim()
                if (trimmed.isEmpty()) {
                    continue
                }
                counts[trimmed] = (counts[trimmed] ?: 0) + 1
            }
        }
        // The map keeps first-seen order and the sort is stable, so ties stay in that order: tags
        // a, b, a, c give a, b, c.
        return counts.entries.sortedByDescending { it.value }.take(8).map { it.key }
    }

    fun isBookmarked(poemId: String): Boolean {
        if (poemId in bookmarkedPoemIds) {
            return true
        } else {
            // A stored id with uppercase letters matches only an exact query.
            return poemId.lowercase() in bookmarkedPoemIds
        }
    }
}
