/*
 * One immutable snapshot of a tune page: detail, loaded poems, first-load and next-page flags,
 * end-of-list flag, and an optional error.
 */
package app.poems.ui

import app.poetry.model.CipaiDetail
import app.poetry.model.CipaiPoemEntry

data class PoemUiState(
    val detail: CipaiDetail? = null,
    val poems: List<CipaiPoemEntry> = emptyList(),
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val reachedEnd: Boolean = false,
    val error: String? = null,
) {
    override fun toString(): String =
        "UiState(detail=$detail, poems=$poems, isLoading=$isLoading, isLoadingMore=$isLoadingMore, reachedEnd=$reachedEnd, error=$error)"
}
