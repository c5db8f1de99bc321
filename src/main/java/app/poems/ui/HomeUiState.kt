/*
 * Holds the home screen's state as one immutable value: featured summaries, summaries grouped by
 * an Int key, loading and refreshing flags, and an optional error.
 */
package app.poems.ui

import app.poetry.model.CipaiSummary

data class HomeUiState(
    val featured: List<CipaiSummary> = emptyList(),
    val groups: Map<Int, List<CipaiSummary>> = emptyMap(),
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
) {
    /**
     * Only the two collections count, so a failed load with no data still reads as empty.
     */
    val isEmpty: Boolean get() = featured.isEmpty() && groups.isEmpty()

    override fun toString(): String =
        "UiState(featured=$featured, groups=$groups, isLoading=$isLoading, isRefreshing=$isRefreshing, error=$error)"
}
