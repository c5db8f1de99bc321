/*
 * Holds the reading-report screen state and loads a report from the repository whenever a period
 * kind is selected, starting with the weekly one at creation. Each selection resets the state to
 * loading, then a coroutine writes either the envelope or an error.
 */
package app.poetry.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry.model.PeriodKind
import app.poetry4.PoemHeartRepository
import app.poetry4.ProRequired
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ReportViewModel @Inject constructor(
    private val repository: PoemHeartRepository
) : ViewModel() {

    private val _state = MutableStateFlow(UiState2())
    val state = _state.asStateFlow()

    init {
        selectKind(PeriodKind.WEEK)
    }

    /** Loads the report of [kind] for the period starting at [periodStart], the current one when null. */
    fun selectKind(kind: PeriodKind, periodStart: String? = null) {
        _state.value = UiState2(selectedKind = kind, isLoading = true)
        viewModelScope.launch {
            val result = runCatching { repository.fetchReport(kind, periodStart) }
            // The result is dropped if another kind was selected while the fetch ran; only the
            // kind is compared, so requests for the same kind are not told apart.
            _state.update { current ->
                if (current.selectedKind != kind) current
                else result
                    .map { UiState2(selectedKind = kind, isLoading = false, envelope = it) }
                    .getOrElse {
                        // An exception without a message falls back to a generic retry text, and
                        // proRequired marks failures of type ProRequired.
                        UiState2(selectedKind = kind, isLoading = false, error = it.message ?: "请稍后再试", proRequired = it is ProRequired)
                    }
            }
        }
    }
}
