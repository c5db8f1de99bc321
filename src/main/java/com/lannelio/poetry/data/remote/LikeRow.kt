package com.lannelio.poetry.data.remote

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * targetId has no default, while userId defaults to null, so decoding accepts rows without
 * user_id.
 */
@Serializable
data class LikeRow(
    @SerialName("user_id")
    val userId: String? = null,
    @SerialName("target_id")
    val targetId: String,
    // Must be present in the payload even though a default exists for local construction
    @Required
    @SerialName("target_type")
    val targetType: String = "post",
)
