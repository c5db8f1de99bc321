package app.ui3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.PoetryRepository
import app.poetry4.AuthRepository
import app.poetry4.SignedInState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter
import java.util.Locale

// ─────────────────────────────────────────────────────────
// ViewModel
// ─────────────────────────────────────────────────────────

class ProfileViewModel3(
    private val profileRepository: PoetryRepository,
    private val authRepository: AuthRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow(ApiKeysUiState())
    val uiState: StateFlow<ApiKeysUiState> = _uiState.asStateFlow()

    /**
     * The load starts as soon as the ViewModel is created, before any screen asks for it.
     */
    init { loadProfile() }

    fun loadProfile() {
        // When the user is not signed in, the state goes back to its defaults and no fetch is
        // launched.
        val signedIn = authRepository.authStateFlow.value as? SignedInState ?: run {
            _uiState.value = ApiKeysUiState()
            return
        }
        // The user id is read before the launch, so the fetch uses the user signed in at call
        // time.
        val userId = signedIn.userId
        viewModelScope.launch { fetchProfile(userId) }
    }

    fun updateDraftText(text: String) {
        _uiState.value = _uiState.value.copy(message = text)
    }

    fun clearStatus() {
        // This resets only the loading flag, and the message is kept.
        _uiState.value = _uiState.value.copy(isLoading = false)
    }

    fun clearError() {
        _uiState.value = _uiState.value.copy(message = null)
    }

    private companion object {
        /**
         * Month and day are not zero-padded, so single-digit values print as one digit.
         */
        private val DATE_FORMATTER = DateTimeFormatter.ofPattern("yyyy年M月d日", Locale.SIMPLIFIED_CHINESE)
    }
}
