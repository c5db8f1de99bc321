/*
 * Serializable row with one required field, following_agent_id, read as a string.
 */
package com.lannelio.poetry.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FollowRow(
    @SerialName("following_agent_id")
    val followingAgentId: String,
)
