package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer of get_home_recommendations: one date's close reading, theme and featured poet. */
@Serializable
data class HomeDailyRecommendationDto(
    val id: String,
    @SerialName("issue_date") val issueDate: String,
    @SerialName("close_reading") val closeReading: HomeRecommendationItemDto,
    val theme: HomeTodayThemeDto,
    @SerialName("featured_poet") val featuredPoet: HomeFeaturedPoetDto? = null,
    val context: Map<String, String?> = emptyMap(),
)
