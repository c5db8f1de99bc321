/*
 * Keeps the poem-heart history of one chosen period kind and starts with WEEK. Each selection
 * first replaces the state with a loading one for that kind. A coroutine then writes either the
 * fetched entries or an error message into the same StateFlow.
 */
package app.poetry.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry.model.PeriodKind
import app.poetry4.PoemHeartRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The poem-heart history of the selected period kind (the view model of UiComponents.ReportScreen). */
@HiltViewModel
class PoemHeartHistoryViewModel @Inject constructor(
    private val repository: PoemHeartRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    init {
        selectKind(PeriodKind.WEEK)
    }

    fun selectKind(kind: PeriodKind) {
        // Replacing the whole state clears the previous kind's entries and error before the fetch
        // starts.
        _state.value = UiState(kind = kind, isLoading = true)
        viewModelScope.launch {
            // A fetch that throws becomes an error state showing the exception's message, or 请稍后再试
            // when it has none. Earlier fetches are not cancelled; the kind check below discards
            // them.
            val result = runCatching { repository.fetchHistory(kind) }
            // A result for a kind the user has left is dropped.
            _state.update { current ->
                if (current.kind != kind) current
                else result.map { UiState(kind, isLoading = false, entries = it) }
                    .getOrElse { UiState(kind, isLoading = false, error = it.message ?: "请稍后再试") }
            }
        }
    }
}
