/*
 * Drives poem search through one MutableStateFlow of UiState. loadPoem runs repository.search and
 * writes either the results or an error message. searchJob is cancelled before each new search
 * starts. Typing waits 300 ms before searching, while a submitted query searches at once. On start
 * the view model reruns the latest saved search, refreshes auth and launches two StateCollector
 * coroutines.
 */
package app.poetry2

import androidx.lifecycle.viewModelScope
import app.preferences.flow.SettingsStore
import app.preferences.flow.latestSearch
import app.preferences.flow.saveSetting
import app.poetry4.AuthRepository
import app.poetry4.StoreService
import app.poetry4.toAppError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class PoemViewModel @Inject constructor(
    val repository: StoreService,
    val authRepository: AuthRepository,
    val userPrefs: SettingsStore,
) : androidx.lifecycle.ViewModel() {
    /**
     * Arguments follow UiState's constructor order, so the starting state is an empty query,
     * SearchScope.ALL, empty lists and sets, and an empty PoemFilter.
     */
    val state =
        MutableStateFlow(
            UiState(
                "",
                SearchScope.ALL,
                false,
                emptyList(),
                emptyList(),
                emptyList(),
                null,
                emptyList(),
                emptyList(),
                emptyList(),
                emptyList(),
                PoemFilter(null, null, null),
                emptySet(),
                emptySet(),
                null,
            ),
        )
    /**
     * This is the read-only view for the UI. Writes go through state, which other tasks in this
     * package also assign directly.
     */
    val stateFlow = state.asStateFlow()

    private var searchJob: Job? = null

    init {
        // The job is kept in searchJob so that a query typed or submitted before this first load
        // finishes cancels it.
        searchJob = viewModelScope.launch { loadPoem(userPrefs.latestSearch()) }

        viewModelScope.launch { authRepository.refresh() }

        // The recent searches and the search home (trending poets, inspiration, weekly top poems).
        viewModelScope.launch { StateCollector(0, this@PoemViewModel).run() }
        viewModelScope.launch { StateCollector(3, this@PoemViewModel).run() }
    }

    internal suspend fun loadPoem(query: String) {
        state.value = state.value.copy(isLoading = true, error = null)

        val result = repository.search(query)
        // If the job was cancelled while search was running, this throws, so results of a replaced
        // search are never written to state.
        currentCoroutineContext().ensureActive()
        if (result.isSuccess) {
            val results = result.getOrThrow()
            // Only successful queries are saved as the latest search, and each new result set
            // resets the filter.
            userPrefs.saveSetting(query)
            state.value =
                state.value.copy(isLoading = false, poems = results.poems, poets = results.poets, agents = results.agents, filter = PoemFilter(null, null, null))
        } else {
            // On failure the poems, poets and agents keep their previous values. Only the loading
            // flag and the error change.
            state.value = state.value.copy(isLoading = false, error = result.exceptionOrNull()!!.toAppError().message)
        }
    }

    /**
     * Update query Search with debounce to minimize hitting repository
     */
    fun onQueryChanged(value: String) {
        state.value = state.value.copy(query = value, error = null)
        // Cancelling first drops any pending wait or running search from the previous keystroke.
        // For example, typing "a" then "ab" within 300 ms runs only one search.
        searchJob?.cancel()
        // Blank input clears the results immediately without querying, so no search is left
        // running.
        if (value.isBlank()) {
            state.value =
                state.value.copy(isLoading = false, poems = emptyList(), poets = emptyList(), agents = emptyList(), filter = PoemFilter(null, null, null))
        } else {
            searchJob =
                viewModelScope.launch {
                    // A further keystroke within this window cancels the coroutine during the
                    // delay.
                    delay(300)
                    loadPoem(value)
                }
        }
    }

    /**
     * Executes the search for the trimmed query right away and stores it in the preferences.
     */
    fun onSearchSubmitted(query: String) {
        // Blank submissions are ignored, so the current query, results and any running search stay
        // as they are.
        if (query.isBlank()) return
        val normalized = query.trim()

        searchJob?.cancel()

        // Unlike onQueryChanged, the query is stored trimmed and the search runs without delay.
        state.value = state.value.copy(query = normalized, error = null)

        searchJob =
            viewModelScope.launch {
                userPrefs.saveSetting(normalized)
                loadPoem(normalized)
            }
    }
}
