/*
 * Carries out the login screen's background work: watching auth state, handling one WeChat
 * authorization result, sending a phone code and checking it. Each variant holds what it needs at
 * launch, and invoke switches on the subclass. All variants replace the view model's shared
 * _uiState by copy, and some send on its _events channel. A good phone code never clears
 * isVerifying here. That waits on observeRepository, which must already be collecting, and the
 * view model starts it in init.
 */
package app.login

import app.poetry4.NeedsPhoneBind
import app.poetry4.SendCodeResult
import app.poetry4.SignedIn
import app.poetry4.SignedInState
import kotlinx.coroutines.flow.first

sealed class LoginLambda(private val viewModel: LoginViewModel) {

    class DoObserveRepository(viewModel: LoginViewModel) : LoginLambda(viewModel)

    class DoObserveWeChat(viewModel: LoginViewModel) : LoginLambda(viewModel)

    class DoSendCode(viewModel: LoginViewModel, val phone: String) : LoginLambda(viewModel)

    /** state is the form taken at launch: its phone and code are verified. */
    class DoVerifyCode(viewModel: LoginViewModel, val state: UiState) : LoginLambda(viewModel)

    suspend operator fun invoke() {
        when (this) {
            is LoginLambda.DoObserveRepository -> {
                observeRepository()
            }
            is LoginLambda.DoObserveWeChat -> {
                observeWeChat()
            }
            is LoginLambda.DoSendCode -> {
                sendCode(phone)
            }
            is LoginLambda.DoVerifyCode -> {
                verifyCode(state)
            }
        }
    }

    private suspend fun observeRepository() {
        // Each value is cast to SendCodeResult, and a value of another type throws and ends
        // collection.
        viewModel.authRepository.authStateFlow.collect { value ->
            val result = value as SendCodeResult
            // Other states are ignored, leaving the flags as they are.
            if (result is SignedInState) {
                val uiState = viewModel._uiState
                uiState.value = uiState.value.copy(
                    isSendingCode = false,
                    isVerifying = false,
                    error = null,
                )
                // Sends only after the flags are cleared, so a receiver of LoggedIn sees
                // a settled state.
                viewModel._events.send(LoginEvent.LoggedIn)
            }
        }

    }

    private suspend fun observeWeChat() {
        // Suspends until one result arrives, then stops listening, so each run handles exactly one
        // authorization.
        val resp = viewModel.weChatApi.results.first()
        val code = resp.code
        // 需 errCode=0 且有 code
        if (resp.errCode != 0 || code == null || code.isBlank()) {
            // errCode -2 selects the cancel message, and every other failure, a missing code
            // included, gets the generic one.
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isWeChatLoading = false,
                error = if (resp.errCode == -2) "已取消微信登录" else "微信授权失败",
            )
            return
        }
        val result = viewModel.authRepository.exchangeWeChatCode(code)
        // SignedIn only clears loading. NeedsPhoneBind also opens an empty, idle bind form holding
        // the token and WeChat user.
        result.getOrNull()?.let { signIn ->
            when (signIn) {
                is SignedIn -> {
                    viewModel._uiState.value = viewModel._uiState.value.copy(isWeChatLoading = false)
                }
                is NeedsPhoneBind -> {
                    viewModel._uiState.value = viewModel._uiState.value.copy(
                        isWeChatLoading = false,
                        weChatBind = WeChatBindState(
                            bindToken = signIn.bindToken,
                            wechatUser = signIn.wechatUser,
                            phone = "",
                            code = "",
                            isSendingCode = false,
                            isVerifying = false,
                            codeSent = false,
                            error = null,
                        ),
                    )
                }
            }
        }
        result.exceptionOrNull()?.let { e ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isWeChatLoading = false,
                error = e.localizedMessage ?: "微信登录失败",
            )
        }
    }

    /** On success the screen is told (CodeSent) and goes on to the code; a failure shows why. */
    private suspend fun sendCode(phone: String) {
        // Setting the busy flag and clearing the old error before the call lets the screen show
        // progress at once.
        viewModel._uiState.value = viewModel._uiState.value.copy(isSendingCode = true, error = null)
        val result = viewModel.authRepository.sendPhoneOtp(phone)
        if (result.isSuccess) {
            // State is written before CodeSent is sent, so a receiver already sees codeSent true.
            viewModel._uiState.value = viewModel._uiState.value.copy(isSendingCode = false, codeSent = true)
            viewModel._events.send(LoginEvent.CodeSent)
        }
        result.exceptionOrNull()?.let { e ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isSendingCode = false,
                error = e.localizedMessage ?: "发送失败",
            )
        }
    }

    /**
     * A good code signs in: the auth state observed above then clears the flags and sends
     * LoggedIn. A wrong one shows the server's message.
     */
    private suspend fun verifyCode(state: UiState) {
        viewModel._uiState.value = viewModel._uiState.value.copy(isVerifying = true, error = null)
        // Verifies the phone and code from the state taken at launch, not from the current form.
        val result = viewModel.authRepository.verifyPhoneOtp(state.phone, state.code)
        result.exceptionOrNull()?.let { e ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isVerifying = false,
                error = e.localizedMessage ?: "登录失败",
            )
        }
    }
}
