package app.author

import app.poetry.model.Poem

/**
 * Immutable related-poems state: loading flag, optional error, source and target lists.
 */
data class RelatedPoems(
    val isLoading: Boolean = false,
    val error: String? = null,
    val sourcePoems: List<Poem> = emptyList(),
    val targetPoems: List<Poem> = emptyList()
)
