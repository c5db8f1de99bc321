package app.poem

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.poetry4.PoemRepository

/**
 * The state is exposed read-only; only this class can write to _uiState.
 */
class PoemViewModel(private val repository: PoemRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Reading draftComment before any assignment throws UninitializedPropertyAccessException.
     */
    public lateinit var draftComment: String
}
