/*
 * Holds a poet's profile, tags and name variants, and derives a display year span from whichever
 * life years are known.
 */
package app.poetry.model

import com.lannelio.poetry.data.model.Dynasty

data class Poet(
    val id: String,
    val name: String,
    val dynasty: Dynasty,
    val avatarUrl: String?,
    val bio: String?,
    val poemsCount: Int,
    val styleTags: List<String>,
    val themeTags: List<String>,
    val birthYear: Int?,
    val deathYear: Int?,
    val bioEnhanced: String?,
    val nameVariants: List<String>,
) {
    /**
     * Returns null when neither year is known; an en dash marks the open end, so birth 701 alone
     * gives "701–".
     */
    val yearRange: String?
        get() = when {
            birthYear != null && deathYear != null -> "$birthYear–$deathYear"
            birthYear != null -> "$birthYear–"
            deathYear != null -> "–$deathYear"
            else -> null
        }
}
