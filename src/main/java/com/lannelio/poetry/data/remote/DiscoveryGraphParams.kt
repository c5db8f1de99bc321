/*
 * Serializable payload holding a single node limit, sent as limit_nodes.
 */
package com.lannelio.poetry.data.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DiscoveryGraphParams(
    @SerialName("limit_nodes")
    val limitNodes: Int,
)
