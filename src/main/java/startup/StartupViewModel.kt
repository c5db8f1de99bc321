package startup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.AuthLoading
import app.poetry4.AuthRepository
import app.poetry4.SignedInState
import app.preferences.flow.SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/** Where the start goes: it waits while the stored session is read. */
sealed interface StartupUiState {
    data object Loading : StartupUiState
    data object Onboarding : StartupUiState
    data object Login : StartupUiState
    data object Home : StartupUiState
}

/**
 * Decides the first screen: onboarding until it has been seen, then home with a session and
 * login without one.
 */
@HiltViewModel
class StartupViewModel @Inject constructor(
    settingsStore: SettingsStore,
    authRepository: AuthRepository,
) : ViewModel() {
    /**
     * Eagerly starts at construction, so the decision is ready before the first screen collects.
     * combine waits for both flows to emit, so Loading holds until then.
     */
    val uiState: StateFlow<StartupUiState> =
        combine(settingsStore.hasSeenOnboardingFlow, authRepository.authStateFlow) { seen, auth ->
            when {
                // Checked first, so onboarding wins even while the session is still being read; a
                // null (unknown) flag counts as not seen.
                seen != true -> StartupUiState.Onboarding
                auth is AuthLoading -> StartupUiState.Loading
                auth is SignedInState -> StartupUiState.Home
                else -> StartupUiState.Login
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, StartupUiState.Loading)
}
