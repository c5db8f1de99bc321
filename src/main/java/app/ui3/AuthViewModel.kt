package app.ui3

import androidx.lifecycle.ViewModel
import app.poetry4.AuthRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps auth UI state in a private mutable flow and exposes it read-only.
 */
class AuthViewModel(
    private val authRepository: AuthRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(InitialAuthState)
    /**
     * Callers observe this read-only view; only this view model writes _uiState.
     */
    val uiState = _uiState.asStateFlow()
}
