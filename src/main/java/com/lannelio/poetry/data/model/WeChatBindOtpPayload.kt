/*
 * Carries a phone number and bind token; the token is read and written under the JSON key
 * bind_token.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeChatBindOtpPayload(
    val phone: String,
    @SerialName("bind_token")
    val bindToken: String,
)
