package app.ui3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.AuthRepository
import app.preferences.flow.SettingsStore
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** Sent on the settings page's event channel once sign-out has returned. */
object ResetEvent

/**
 * The settings page (设置): the appearance mode kept in the settings, its cycle and sign-out
 * (SettingsCoroutine cases 1 and the last).
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val userPrefs: SettingsStore,
) : ViewModel() {
    /** The stored appearance mode, "system" until one is kept. */
    val themeFlow: StateFlow<String> = userPrefs.appearanceModeFlow.map { it as String }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "system")

    /**
     * With a buffered channel, send does not suspend until the buffer is full. Through
     * receiveAsFlow, each event reaches only one collector.
     */
    val eventChannel = Channel<Any>(Channel.BUFFERED)
    val events = eventChannel.receiveAsFlow()

    /**
     * Every call launches its own coroutine, so taps in quick succession run concurrently.
     */
    fun cycleTheme() {
        viewModelScope.launch { SettingsCoroutine(this@SettingsViewModel, 1)(this) }
    }

    /**
     * Sign-out runs in viewModelScope and is cancelled if the view model is cleared first.
     */
    fun signOut() {
        viewModelScope.launch { SettingsCoroutine(this@SettingsViewModel, 3)(this) }
    }
}
