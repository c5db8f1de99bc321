/*
 * An immutable screen snapshot that the view model replaces as a whole. Any category except
 * "place" fetches by tag.
 */
package app.poetry3

import app.poetry.model.Poem

data class State(
    val tag: String = "",
    val category: String = "theme",
    val poems: List<Poem> = emptyList(),
    val relatedPoets: List<RelatedPoet> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
)
