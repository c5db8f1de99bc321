/*
 * Writes a loading flag into the home view model's _uiState, then awaits loadPage, so anything
 * loadPage writes lands on top of the flag.
 */
package app.poems.ui

import app.home.HomeViewModel

// kind 0 标记 isLoading，其它标记 isRefreshing；清除 error 后重新加载数据
internal class LoadStateSuspend(
    private val kind: Int,
    private val loader: HomeViewModel,
) {
    suspend fun invoke() {
        val uiState = loader._uiState
        when (kind) {
            0 -> uiState.value = uiState.value.copy(isLoading = true, error = null)
            else -> uiState.value = uiState.value.copy(isRefreshing = true, error = null)
        }
        loader.loadPage()
    }
}
