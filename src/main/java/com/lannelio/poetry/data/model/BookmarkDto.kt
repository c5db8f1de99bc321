/*
 * Holds one bookmark record decoded from snake_case JSON, pointing at its target by kind and id.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless target_type matches an enum serial name; collection_id and note default to
 * null.
 */
@Serializable
data class BookmarkDto(
    val id: String,
    @SerialName("user_id") val userId: String,
    @SerialName("target_type") val targetType: BookmarkTargetType,
    @SerialName("target_id") val targetId: String,
    @SerialName("collection_id") val collectionId: String? = null,
    val note: String? = null,
    @SerialName("created_at") val createdAt: String? = null
)
