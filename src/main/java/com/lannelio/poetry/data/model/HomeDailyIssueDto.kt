/*
 * Decoded daily home issue with a title, an optional hero, recommended items, collections and
 * featured poets, using snake_case JSON keys mapped through @SerialName.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, issue_date and title lack defaults, so decoding fails without them; other absent fields
 * fall back to null, false or empty.
 */
@Serializable
data class HomeDailyIssueDto(
    val id: String,
    @SerialName("issue_date") val issueDate: String,
    val title: String,
    val context: Map<String, String?> = emptyMap(),
    val hero: HomeRecommendationItemDto? = null,
    val items: List<HomeRecommendationItemDto> = emptyList(),
    val collections: List<HomeRecommendationCollectionDto> = emptyList(),
    @SerialName("featured_poet") val featuredPoet: HomeFeaturedPoetDto? = null,
    @SerialName("featured_poets") val featuredPoets: List<HomeFeaturedPoetDto> = emptyList(),
    @SerialName("generated_at") val generatedAt: String? = null,
    val personalized: Boolean = false,
)
