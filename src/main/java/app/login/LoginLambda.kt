package app.login

import app.poem.ui.EventCollector
import app.poetry4.NeedsPhoneBind
import app.poetry4.SignedIn
import kotlinx.coroutines.flow.first

/**
 * Each subclass runs one suspending job against the view model's shared state.
 */
sealed class LoginLambda(private val viewModel: LoginViewModel) {

    class DoObserveRepository(viewModel: LoginViewModel) : LoginLambda(viewModel)

    class DoObserveWeChat(viewModel: LoginViewModel) : LoginLambda(viewModel)

    suspend operator fun invoke() {
        when (this) {
            is LoginLambda.DoObserveRepository -> {
                observeRepository()
            }
            is LoginLambda.DoObserveWeChat -> {
                observeWeChat()
            }
        }
    }

    private suspend fun observeRepository() {
        // Collects for as long as the calling scope lives; this call does not return on its own.
        viewModel.authRepository.authStateFlow.collect(EventCollector(9, viewModel))

    }

    private suspend fun observeWeChat() {
        // Takes only the next WeChat response, so each authorization attempt needs its own call.
        val resp = viewModel.weChatApi.responses.first()
        val code = resp.code
        // 需 errCode=0 且有 code
        if (resp.errCode != 0 || code == null || code.isBlank()) {
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isWeChatLoading = false,
                error = if (resp.errCode == -2) "已取消微信登录" else "微信授权失败",
            )
            return
        }
        val result = viewModel.authRepository.exchangeWeChatCode(code)
        // SignedIn only clears loading; NeedsPhoneBind opens a fresh bind form carrying the
        // server's bindToken.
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
        // A failed exchange also clears loading, falling back to a fixed message when the
        // exception has none.
        result.exceptionOrNull()?.let { e ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                isWeChatLoading = false,
                error = e.localizedMessage ?: "微信登录失败",
            )
        }
    }
}
