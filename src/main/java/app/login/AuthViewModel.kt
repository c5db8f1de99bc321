/*
 * Keeps login form state in mutableState, exposed read-only as uiState, and one-off events in a
 * buffered channel that is read as eventFlow.
 */
package app.login

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.poetry4.AuthRepository

class AuthViewModel(
    val authRepository: AuthRepository,
) : ViewModel() {

    val mutableState = MutableStateFlow(UiState2("", "", false, false, false, null))
    val uiState: StateFlow<UiState2> = mutableState.asStateFlow()
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val events = Channel<Any>(Channel.BUFFERED)
    val eventFlow: Flow<Any> = events.receiveAsFlow()
}
