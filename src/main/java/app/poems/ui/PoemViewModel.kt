package app.poems.ui

import androidx.lifecycle.ViewModel
import app.poetry4.CipaiRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PoemViewModel(
    private val repository: CipaiRepository
) : ViewModel() {

    internal var searchQuery: String? = null

    /**
     * Only this view model writes the state; observers read the read-only uiState.
     */
    private val _state = MutableStateFlow(PoemUiState())
    val uiState: StateFlow<PoemUiState> = _state.asStateFlow()

    private companion object
}
