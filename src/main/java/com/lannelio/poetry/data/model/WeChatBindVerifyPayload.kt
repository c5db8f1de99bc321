/*
 * Carries phone, otp and bind token; only the token's JSON key, bind_token, differs from its
 * property name.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeChatBindVerifyPayload(
    val phone: String,
    val otp: String,
    @SerialName("bind_token")
    val bindToken: String,
)
