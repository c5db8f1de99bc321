/*
 * Turns a LoginViewModel into button handlers that share one flow, _uiState. Each handler reads
 * the flow's value and checks the phone or code by length only. It then either writes an error
 * through copy() or launches a LoginLambda or BindWeChatLambda job in viewModelScope. The bind
 * handlers act only while a weChatBind sub-state exists and do nothing when it is null. The WeChat
 * handler is guarded by isWeChatLoading: it sets the flag before sending an authorization request
 * and resets it when the send fails.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.logging.AppLog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import java.util.UUID
import kotlinx.coroutines.launch

// The actions of LoginViewModel's buttons: each checks the form, then starts its job.

fun sendBindCode(viewModel: LoginViewModel): () -> Unit = {
    val bind = viewModel._uiState.value.weChatBind
    if (bind != null) {
        // The error is written to the latest bind state, read again here, so fields set in the
        // meantime are not overwritten.
        if (bind.phone.length < 11) {
            val uiState = viewModel._uiState
            val latest = uiState.value.weChatBind
            if (latest != null) {
                uiState.value = uiState.value.copy(
                    weChatBind = latest.copy(error = "请输入 11 位手机号")
                )
            }
        } else {
            // The job is given the bind state read at the tap, not a later one.
            viewModel.viewModelScope.launch {
                BindWeChatLambda.DoSendCode(viewModel, bind)()
            }
        }
    }
}

fun confirmBind(viewModel: LoginViewModel): () -> Unit = {
    val bind = viewModel._uiState.value.weChatBind
    if (bind != null) {
        // Only lengths are checked, so an 11-character phone and a 4-character code pass whatever
        // their characters are.
        if (bind.phone.length >= 11 && bind.code.length >= 4) {
            viewModel.viewModelScope.launch {
                BindWeChatLambda.DoVerify(viewModel, bind)()
            }
        } else {
            val uiState = viewModel._uiState
            val latest = uiState.value.weChatBind
            if (latest != null) {
                uiState.value = uiState.value.copy(
                    weChatBind = latest.copy(error = "请输入手机号和验证码")
                )
            }
        }
    }
}

/**
 * The login form keeps phone and error at the top level of the state, not in weChatBind.
 */
fun sendLoginCode(viewModel: LoginViewModel): () -> Unit = {
    val uiState = viewModel._uiState
    val phone = uiState.value.phone
    if (phone.length < 11) {
        uiState.value = uiState.value.copy(error = "请输入 11 位手机号")
    } else {
        viewModel.viewModelScope.launch {
            LoginLambda.DoSendCode(viewModel, phone)()
        }
    }
}

fun submitLoginCode(viewModel: LoginViewModel): () -> Unit = {
    viewModel._uiState.let { su ->
        val state = su.value
        // A code shorter than 4 characters is rejected before any request is sent.
        if (state.code.length < 4) {
            su.value = state.copy(error = "请输入验证码")
        } else {
            // The whole state snapshot, checked above, is handed to the verify job.
            viewModel.viewModelScope.launch { LoginLambda.DoVerifyCode(viewModel, state)() }
        }
    }
}

fun loginWithWeChat(viewModel: LoginViewModel): () -> Unit = {
    val weChatApi = viewModel.weChatApi
    val uiState = viewModel._uiState

    if (!uiState.value.isWeChatLoading) {
        // Reached only when no WeChat login is in progress, so repeated taps do not start a second
        // one.
        val wxApi = weChatApi.api

        // Checks a fixed string, so this branch depends only on the literal written here.
        if ("YOUR_WECHAT_APP_ID".isBlank()) {
            uiState.value = uiState.value.copy(error = "未配置微信")
        } else {
            val api = wxApi.value
            if (api != null && api.isWXAppInstalled) {
                // The loading flag is set before the request is sent; a failed send clears it
                // again below.
                uiState.value = uiState.value.copy(isWeChatLoading = true, error = null)

                // The observing job is launched on every attempt that gets past the install check,
                // even one whose send then fails.
                viewModel.viewModelScope.launch {
                    LoginLambda.DoObserveWeChat(viewModel)()
                }

                // A random state value goes with each authorization request.
                val authState = UUID.randomUUID().toString()
                val currentApi = wxApi.value

                // The API is read again because it may have changed after the first check; a null
                // or missing app counts as not sent.
                val isSent = if (currentApi == null) {
                    false
                } else if (!currentApi.isWXAppInstalled) {
                    AppLog.log("WeChatApi", "未安装微信,无法发起授权")
                    false
                } else {
                    // The Boolean that sendReq returns becomes isSent; the request asks for the
                    // snsapi_userinfo scope and carries authState.
                    currentApi.sendReq(
                        SendAuth.Req().apply {
                            scope = "snsapi_userinfo"
                            this.state = authState
                        }
                    )
                }

                if (!isSent) {
                    uiState.value = uiState.value.copy(
                        isWeChatLoading = false,
                        error = "唤起微信失败",
                    )
                }
            } else {
                // With no API or no app installed, the loading flag is left untouched and only the
                // error is set.
                uiState.value = uiState.value.copy(error = "未安装微信，请改用手机号登录")
            }
        }
    }
}
