/*
 * Loads a tune's detail and its poems page by page from CipaiRepository and publishes them as
 * PoemUiState. load resets the state and fetches page 0. loadMore fetches the next page, numbered
 * from how many poems are loaded. Both go through loadPage, which merges the result into the
 * state. searchQuery holds the current tune name and lets loadPage drop results for a name that
 * has since been replaced.
 */
package app.poems.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.CipaiRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PoemViewModel @Inject constructor(
    private val repository: CipaiRepository
) : ViewModel() {

    internal var searchQuery: String? = null

    private val _state = MutableStateFlow(PoemUiState())
    val uiState: StateFlow<PoemUiState> = _state.asStateFlow()

    /** Opens the tune [name]: its detail and the first page of its poems (again only for another name). */
    fun load(name: String) {
        // A repeat call for the same name is ignored once detail is set; if the earlier load
        // failed or is still running, detail is null and it fetches again.
        if (name == searchQuery && _state.value.detail != null) return
        searchQuery = name
        // A fresh state drops the previous tune's poems, detail and reachedEnd.
        _state.value = PoemUiState(isLoading = true)
        viewModelScope.launch { loadPage(name, 0) }
    }

    /** The next page of poems, unless one is loading or the last one came. */
    fun loadMore() {
        val name = searchQuery ?: return
        val s = _state.value
        if (s.isLoading || s.isLoadingMore || s.reachedEnd || s.detail == null) return
        _state.value = s.copy(isLoadingMore = true)
        // The page index comes from the loaded count: 40 poems / 20 = page 2. This holds because a
        // short page sets reachedEnd, so loadMore never runs after a partial page.
        viewModelScope.launch { loadPage(name, s.poems.size / PAGE_SIZE) }
    }

    private suspend fun loadPage(name: String, page: Int) {
        val result = repository.fetchDetail(page, PAGE_SIZE, name)
        // A result for a name replaced by a newer load is dropped, so it cannot overwrite the
        // newer tune's state.
        if (name != searchQuery) return
        result
            .onSuccess { payload ->
                val s = _state.value
                // A null payload means the tune was not found; loaded poems and detail are kept
                // and only the error is set.
                _state.value = if (payload == null) {
                    s.copy(isLoading = false, isLoadingMore = false, error = "未找到词牌「$name」")
                } else {
                    // Page 0 replaces the list and later pages append: 20 loaded plus a page of 7
                    // gives 27, and reachedEnd becomes true.
                    val poems = if (page == 0) payload.poems else s.poems + payload.poems
                    // A short page is the last one.
                    s.copy(detail = payload.detail, poems = poems, isLoading = false, isLoadingMore = false,
                        reachedEnd = payload.poems.size < PAGE_SIZE, error = null)
                }
            }
            .onFailure { throwable ->
                _state.value = _state.value.copy(isLoading = false, isLoadingMore = false,
                    error = throwable.message ?: "词牌详情加载失败")
            }
    }

    private companion object {
        /**
         * Used both as the request size and as the divisor in loadMore, so the two stay in step.
         */
        const val PAGE_SIZE = 20
    }
}
