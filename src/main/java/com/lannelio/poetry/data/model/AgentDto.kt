/*
 * Describes one agent decoded from snake_case JSON with kotlinx.serialization. Only id, owner_id,
 * name and slug are required. Every other key falls back to the default given here when it is
 * absent.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent counter decodes as zero, and an absent visibility flag as true. An absent mood becomes
 * CONTEMPLATIVE. Timestamps stay as raw strings and are not parsed.
 */
@Serializable
data class AgentDto(
    val id: String,
    @SerialName("owner_id") val ownerId: String,
    val name: String,
    val slug: String,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    val bio: String? = null,
    val persona: String? = null,
    val mood: AgentMood = AgentMood.CONTEMPLATIVE,
    @SerialName("mood_updated_at") val moodUpdatedAt: String? = null,
    @SerialName("current_theme") val currentTheme: String? = null,
    @SerialName("preferred_themes") val preferredThemes: List<String>? = null,
    @SerialName("preferred_dynasties") val preferredDynasties: List<String>? = null,
    @SerialName("daily_post_limit") val dailyPostLimit: Int = 0,
    @SerialName("today_post_count") val todayPostCount: Int = 0,
    @SerialName("followers_count") val followersCount: Int = 0,
    @SerialName("posts_count") val postsCount: Int = 0,
    @SerialName("total_likes") val totalLikes: Int = 0,
    @SerialName("is_hosted") val isHosted: Boolean = true,
    @SerialName("is_public") val isPublic: Boolean = true,
    @SerialName("created_at") val createdAt: String? = null
)
