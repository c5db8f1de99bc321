/*
 * Keeps the profile edit screen's state in step with the auth flow and remembers the last
 * signed-in name and bio so that hasChanges can compare edited text against them. The init block
 * starts a profile load and a collector of authStateFlow in viewModelScope. Each signed-in
 * emission refreshes both the saved fields and the state, and any other emission resets the state
 * to a default UiState4.
 */
package app.ui3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.AuthRepository
import app.poetry4.PoetryRepository
import app.poetry4.SignedInState
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** 账户资料编辑的 ViewModel，记录已保存的名称和简介以判断是否有修改 */
@HiltViewModel
class AccountViewModel @Inject constructor(
        private val authRepository: AuthRepository,
        private val profileRepository: PoetryRepository,
        @ApplicationContext private val context: Context,
) : ViewModel() {
    /**
     * Only this class writes the state; the screen reads the read-only view below.
     */
    private val _state = MutableStateFlow(UiState4())
    internal val state: StateFlow<UiState4> = _state.asStateFlow()

    /**
     * The signed-in profile's name and bio, set from each signed-in auth state; empty until then.
     */
    private var savedName = ""
    private var savedDescription = ""

    init {
        viewModelScope.launch { profileRepository.loadMyProfile() }
        // The signed-in user and their bound phone (the account binding page's rows); signed out,
        // the state is the empty one.
        viewModelScope.launch {
            authRepository.authStateFlow.collect { auth ->
                _state.value = if (auth is SignedInState) {
                    // The display name falls back to the username, then to an empty string, so a
                    // profile with neither compares as "".
                    savedName = auth.profile?.displayName ?: auth.profile?.username ?: ""
                    savedDescription = auth.profile?.bio ?: ""
                    // The state is copied from its current value so other UiState4 fields are
                    // kept; username prefers the phone over the user id.
                    _state.value.copy(username = auth.phone ?: auth.userId, displayName = savedName, bio = savedDescription, phone = auth.phone, isSignedIn = true)
                } else {
                    // Any non-signed-in state replaces the whole UI state but leaves savedName and
                    // savedDescription at their last signed-in values.
                    UiState4()
                }
            }
        }
    }

/** 判断是否有未保存的修改 */
    fun hasChanges(name: String = _state.value.displayName, bio: String = _state.value.bio): Boolean {
        // Both sides are trimmed, so edits that only add or remove outer spaces count as no
        // change; for example, saved "Li" against typed " Li " returns false.
        return name.trim() != savedName.trim() || bio.trim() != savedDescription.trim()
    }
}
