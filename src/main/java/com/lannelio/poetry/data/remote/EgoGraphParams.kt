/*
 * Serializable payload naming a center poet id, a depth and a node cap, with snake_case keys.
 */
package com.lannelio.poetry.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EgoGraphParams(
    @SerialName("center_poet_id")
    val centerPoetId: String,
    @SerialName("depth")
    val depth: Int,
    @SerialName("max_nodes")
    val maxNodes: Int,
)
