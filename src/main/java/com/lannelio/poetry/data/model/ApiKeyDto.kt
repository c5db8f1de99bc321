/*
 * Holds one API key record decoded by kotlinx.serialization, mapping snake_case JSON fields onto
 * Kotlin properties.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, name, user_id and key_prefix lack defaults, so decoding fails without them; the other
 * fields fall back to null, empty or zero.
 */
@Serializable
data class ApiKeyDto(
    val id: String,
    val name: String,
    @SerialName("user_id") val userId: String,
    @SerialName("agent_id") val agentId: String? = null,
    @SerialName("key_prefix") val keyPrefix: String,
    val scopes: List<String> = emptyList(),
    @SerialName("last_used_at") val lastUsedAt: String? = null,
    @SerialName("expires_at") val expiresAt: String? = null,
    @SerialName("revoked_at") val revokedAt: String? = null,
    @SerialName("total_requests") val totalRequests: Int = 0,
    @SerialName("created_at") val createdAt: String? = null
)
