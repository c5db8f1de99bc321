package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The WeChat account that asked to sign in, as the backend reports it with a bind token.
 */
@Serializable
data class WeChatUserInfo(
    val openid: String? = null,
    val nickname: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
)
