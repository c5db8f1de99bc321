/*
 * Holds the login screen's state as a StateFlow and its one-shot events as a flow, both exposed
 * read-only. The mutable forms are internal so the action classes can write them. Input handlers
 * keep only digits and cap the length. Auth observation starts in init, so any sign-in reaching
 * SignedInState clears the busy flags and emits LoggedIn.
 */
package app.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.AuthRepository
import app.wechat.WeChatApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@HiltViewModel
class LoginViewModel @Inject constructor(
    internal val authRepository: AuthRepository,
    internal val weChatApi: WeChatApi,
) : ViewModel() {

    internal val _uiState = MutableStateFlow(
        UiState(
            phone = "",
            code = "",
            isSendingCode = false,
            isVerifying = false,
            isWeChatLoading = false,
            codeSent = false,
            error = null,
            weChatBind = null,
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * A buffered Channel read through receiveAsFlow hands each event to a single collector. send
     * only suspends once the buffer is full.
     */
    internal val _events = Channel<Any>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    init {
        // Runs in viewModelScope, so observation lasts until the view model is cleared.
        viewModelScope.launch { LoginLambda.DoObserveRepository(this@LoginViewModel)() }
    }

    /**
     * For example, "138-0013 8000" becomes "13800138000", which is 11 digits. Any extra digits are
     * cut off, and the error is cleared.
     */
    internal fun onPhoneChange(value: String) {
        _uiState.value = _uiState.value.copy(
            phone = value.filter { it.isDigit() }.take(11),
            error = null,
        )
    }

    /** Keeps digits only, capped at 6, in the top-level code (not the WeChat bind form's). */
    fun onCodeChange(value: String) {
        // Unlike onPhoneChange, any shown error is left in place.
        _uiState.value = _uiState.value.copy(code = value.filter { it.isDigit() }.take(6))
    }

    /** With no WeChat bind form open, the typed phone number is dropped. */
    fun onWeChatBindPhoneChange(value: String) {
        val bindState = _uiState.value.weChatBind ?: return
        _uiState.value = _uiState.value.copy(
            weChatBind = bindState.copy(phone = value.filter { it.isDigit() }.take(11)),
        )
    }

    /** With no WeChat bind form open, the typed code is dropped. */
    fun onWeChatBindCodeChange(value: String) {
        val bindState = _uiState.value.weChatBind ?: return
        _uiState.value = _uiState.value.copy(
            weChatBind = bindState.copy(code = value.filter { it.isDigit() }.take(6)),
        )
    }

    /**
     * Each action passes this view model to a builder function and calls the result at once,
     * returning whatever that call returns.
     */
    fun sendCode() = sendLoginCode(this)()

    fun submitCode() = submitLoginCode(this)()

    fun startWeChatLogin() = loginWithWeChat(this)()

    fun sendWeChatBindCode() = sendBindCode(this)()

    fun verifyWeChatBind() = confirmBind(this)()

}
