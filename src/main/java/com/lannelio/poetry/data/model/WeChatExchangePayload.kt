/*
 * Wraps a single WeChat code, serialized under the JSON key wechat_code.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeChatExchangePayload(
    @SerialName("wechat_code")
    val wechatCode: String,
)
