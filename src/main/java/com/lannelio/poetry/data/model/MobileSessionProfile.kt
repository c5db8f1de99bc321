package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user a backend-issued session belongs to.
 */
@Serializable
data class MobileSessionProfile(
    val id: String,
    val phone: String? = null,
    val nickname: String? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
)
