/*
 * Holds a newly created API key decoded from snake_case JSON, with its raw key, prefix and scopes.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, name, raw_key and key_prefix must be present when decoding; every other field falls
 * back to its default.
 */
@Serializable
data class CreatedApiKey(
    val id: String,
    val name: String,
    @SerialName("agent_id") val agentId: String? = null,
    @SerialName("raw_key") val rawKey: String,
    @SerialName("key_prefix") val keyPrefix: String,
    val scopes: List<String> = emptyList(),
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
