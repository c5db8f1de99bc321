package onboarding

import androidx.lifecycle.ViewModel
import app.poetry4.AuthRepository
import app.poetry4.SignedInState
import app.preferences.flow.SettingsStore
import app.preferences.flow.markOnboardingSeen
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Records that onboarding was seen, so the start goes past it from now on.
 */
@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val settingsStore: SettingsStore,
    private val authRepository: AuthRepository,
) : ViewModel() {
    /** Marks onboarding seen; true when a session already stands. */
    suspend fun finish(): Boolean {
        // The flag is written before the session is read, so onboarding counts as seen whatever
        // this returns.
        settingsStore.markOnboardingSeen()
        // This reads the state once, without waiting. A session still loading is not SignedInState
        // and so gives false.
        return authRepository.authStateFlow.value is SignedInState
    }
}
