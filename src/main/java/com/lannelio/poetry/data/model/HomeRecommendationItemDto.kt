/*
 * One recommended entry placed in a slot, carrying an optional poem or related post with reason
 * and score; snake_case JSON keys map onto the camelCase properties.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent fields fall back to defaults: position 0, score 0.0, the rest null.
 */
@Serializable
data class HomeRecommendationItemDto(
    val id: String,
    val slot: String,
    val position: Int = 0,
    val poem: PoemDto? = null,
    @SerialName("related_post")
    val relatedPost: HomeRelatedPostDto? = null,
    @SerialName("reason_code")
    val reasonCode: String? = null,
    @SerialName("reason_text")
    val reasonText: String? = null,
    val score: Double = 0.0,
)
