package app.poetry.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry.model.PeriodKind
import app.poetry4.PoemHeartRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReportViewModel(
    private val repository: PoemHeartRepository
) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    init {
        selectKind(PeriodKind.WEEK)
    }

    fun selectKind(kind: PeriodKind) {
        // Resets to a fresh loading state on every call, so a previous envelope or error is never
        // shown under the newly selected kind.
        _state.value = UiState(selectedKind = kind, isLoading = true)
        viewModelScope.launch {
            val result = repository.fetchReport(kind)
            // Drops a result that arrives after the user switched kinds; otherwise a slow response
            // for an older kind could overwrite the current one.
            _state.update { current ->
                if (current.selectedKind != kind) current
                else result
                    .map { UiState(selectedKind = kind, isLoading = false, envelope = it) }
                    .getOrElse {
                        // A failure with no message falls back to a fixed text, so error is never
                        // null on failure.
                        UiState(selectedKind = kind, isLoading = false, error = it.message ?: "请稍后再试")
                    }
            }
        }
    }
}
