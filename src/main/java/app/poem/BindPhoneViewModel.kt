package app.poem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** The phone to bind, whether its code is being sent, and why the last send failed. */
data class BindPhoneUiState(
    val phone: String = "",
    val isSending: Boolean = false,
    val error: String? = null,
)

/**
 * Binds a phone: sends it a code, then hands the phone on (codeSent) to the code screen, which
 * verifies it.
 */
@HiltViewModel
class BindPhoneViewModel @Inject constructor(
    private val authRepository: AuthRepository,
) : ViewModel() {
    private val _uiState = MutableStateFlow(BindPhoneUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * Buffered, so a phone sent while no screen collects waits for the next collector, and each
     * one is delivered once.
     */
    private val _codeSent = Channel<String>(Channel.BUFFERED)
    /** The phone a code went to, once per send. */
    val codeSent = _codeSent.receiveAsFlow()

    /** Keeps digits only, capped at 11, and clears any error. */
    fun onPhoneChange(value: String) {
        _uiState.value = _uiState.value.copy(phone = value.filter { it.isDigit() }.take(11), error = null)
    }

    fun verifyAndBind() {
        val state = _uiState.value
        if (state.phone.length < 11) {
            _uiState.value = state.copy(error = "请输入 11 位手机号")
            return
        }
        // A tap while a send runs is ignored, so only one code goes out at a time.
        if (state.isSending) return
        _uiState.value = state.copy(isSending = true, error = null)
        viewModelScope.launch {
            val result = authRepository.sendProfileOtp(state.phone)
            // Reads the state again because the phone may have changed during the send; codeSent
            // still gets the phone that was sent.
            _uiState.value = _uiState.value.copy(
                isSending = false,
                error = result.exceptionOrNull()?.let { e -> e.localizedMessage ?: "发送失败" },
            )
            if (result.isSuccess) _codeSent.send(state.phone)
        }
    }
}
