/*
 * State of the WeChat phone-bind form: the bindToken from the WeChat exchange, plus its own phone,
 * code, busy flags and error.
 */
package app.login

import com.lannelio.poetry.data.model.WeChatUserInfo

data class WeChatBindState(
    val bindToken: String,
    val wechatUser: WeChatUserInfo?,
    val phone: String,
    val code: String,
    val isSendingCode: Boolean,
    val isVerifying: Boolean,
    val codeSent: Boolean,
    val error: String?,
)
