/*
 * Immutable state of the poem screen; the defaults describe the first load, with loading true and
 * every list and optional field empty.
 */
package app.poem

import app.poetry.model.CollectionSummary
import app.poetry.model.Poem
import app.poetry.model.Poet

data class PoemUiState(
    val isLoading: Boolean = true,
    val poem: Poem? = null,
    val error: String? = null,
    val isBookmarked: Boolean = false,
    val isBookmarking: Boolean = false,
    val relatedPoems: List<Poem> = emptyList(),
    val isLoadingRelated: Boolean = false,
    val authorPoet: Poet? = null,
    val toast: String? = null,
    val collections: List<CollectionSummary> = emptyList(),
    /** The phrases the share card shows (none: all of them). */
    val selectedLines: List<String> = emptyList(),
) {
    /**
     * selectedLines is left out of the printed form, so states that differ only there print the
     * same.
     */
    override fun toString(): String =
        "UiState(isLoading=$isLoading, poem=$poem, error=$error, isBookmarked=$isBookmarked, " +
            "isBookmarking=$isBookmarking, relatedPoems=$relatedPoems, isLoadingRelated=$isLoadingRelated, " +
            "authorPoet=$authorPoet, toast=$toast, collections=$collections)"
}
