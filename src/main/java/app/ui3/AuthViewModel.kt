/*
 * Holds the delete-account screen state as a StateFlow and moves it through one deletion request:
 * idle, then loading, then done or an error, with dismissal going back to idle. The idle and error
 * states of DeleteAccountState are declared at the end of the file.
 */
package app.ui3

import account.DeleteAccountDone
import account.DeleteAccountLoading
import account.DeleteAccountState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {
    private val _uiState = MutableStateFlow<DeleteAccountState>(InitialAuthState)
    val uiState = _uiState.asStateFlow()

    /** Deletes the signed-in user's account; its session ends with it. */
    fun deleteAccount() {
        // Loading is set before the coroutine starts, so observers see it before the repository
        // call begins.
        _uiState.value = DeleteAccountLoading
        viewModelScope.launch {
            // A failure whose message is null still gives an ErrorResult, with an empty string.
            _uiState.value = authRepository.deleteAccount().fold({ DeleteAccountDone }, { ErrorResult(it.message.orEmpty()) })
        }
    }

    fun dismissError() {
        _uiState.value = InitialAuthState
    }
}

/** Nothing asked yet. */
data object InitialAuthState : DeleteAccountState

/** The deletion failed with [message]. */
data class ErrorResult(val message: String) : DeleteAccountState
