/*
 * Pairs a poet with highlighted poem strings, a reason text and optional life years.
 */
package app.poetry.model

data class HomeFeaturedPoet(
    val poet: Poet,
    val highlightPoems: List<String>,
    val reasonCode: String?,
    val reasonText: String,
    val birthYear: Int?,
    val deathYear: Int?,
)
