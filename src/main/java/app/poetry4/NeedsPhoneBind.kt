/*
 * A BindResult that carries a bind token and optional WeChat user info.
 */
package app.poetry4

import com.lannelio.poetry.data.model.WeChatUserInfo

data class NeedsPhoneBind(
    val bindToken: String,
    val wechatUser: WeChatUserInfo?,
) : BindResult
