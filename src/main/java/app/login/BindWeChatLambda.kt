/*
 * Runs the two steps of binding a phone number to a WeChat account: sending the SMS code and
 * verifying it. Each step marks the view model's weChatBind form busy and clears its error. It
 * then calls the auth repository with the phone, code and token from the bindState captured at
 * construction, and writes the outcome back into the shared UI state. Every write goes through the
 * current weChatBind, so nothing is written while that form is null.
 */
package app.login

sealed class BindWeChatLambda(
    private val viewModel: LoginViewModel,
    private val bindState: WeChatBindState,
) {

    class DoSendCode(viewModel: LoginViewModel, bindState: WeChatBindState) :
        BindWeChatLambda(viewModel, bindState)

    class DoVerify(viewModel: LoginViewModel, bindState: WeChatBindState) :
        BindWeChatLambda(viewModel, bindState)

    /**
     * Dispatches on the subclass, so each instance runs exactly one of the two steps.
     */
    suspend operator fun invoke() {
        when (this) {
            is BindWeChatLambda.DoSendCode -> {
                sendCode()
            }
            is BindWeChatLambda.DoVerify -> {
                verify()
            }
        }
    }

    private suspend fun sendCode() {
        // If no bind form is open, the busy flag is not set, but the request below is still sent.
        viewModel._uiState.value.weChatBind?.let { bind ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                weChatBind = bind.copy(isSendingCode = true, error = null),
            )
        }
        // Uses the phone and token captured in bindState, not the form's current values, so edits
        // made after construction are not seen.
        val result = viewModel.authRepository.sendWeChatBindOtp(bindState.phone, bindState.bindToken)
        if (result.isSuccess) {
            viewModel._uiState.value.weChatBind?.let { b ->
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    weChatBind = b.copy(isSendingCode = false, codeSent = true),
                )
            }
        }
        // A Result is either success or failure, so only one of these two blocks writes.
        result.exceptionOrNull()?.let { e ->
            viewModel._uiState.value.weChatBind?.let { b ->
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    weChatBind = b.copy(
                        isSendingCode = false,
                        error = e.localizedMessage ?: "发送失败",
                    ),
                )
            }
        }

    }

    private suspend fun verify() {
        viewModel._uiState.value.weChatBind?.let { bind ->
            viewModel._uiState.value = viewModel._uiState.value.copy(
                weChatBind = bind.copy(isVerifying = true, error = null),
            )
        }
        val result = viewModel.authRepository.verifyWeChatBind(
            phone = bindState.phone,
            code = bindState.code,
            bindToken = bindState.bindToken,
        )
        if (result.isSuccess) {
            // Success discards the whole bind form, its flags and error included.
            viewModel._uiState.value = viewModel._uiState.value.copy(weChatBind = null)
        }
        // If the form was closed while the call ran, the failure message is dropped.
        result.exceptionOrNull()?.let { e ->
            viewModel._uiState.value.weChatBind?.let { b ->
                viewModel._uiState.value = viewModel._uiState.value.copy(
                    weChatBind = b.copy(
                        isVerifying = false,
                        error = e.localizedMessage ?: "绑定失败",
                    ),
                )
            }
        }
    }
}
