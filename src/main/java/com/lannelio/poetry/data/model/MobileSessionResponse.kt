/*
 * Decoded session payload: access_token and refresh_token must be present, while session_id and
 * user default to null when absent.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MobileSessionResponse(
    @SerialName("access_token") val accessToken: String,
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("session_id") val sessionId: String? = null,
    val user: MobileSessionProfile? = null,
)
