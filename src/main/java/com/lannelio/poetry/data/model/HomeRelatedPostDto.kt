package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

// --- Home Feed ---

@Serializable
data class HomeRelatedPostDto(
    @SerialName("id") val id: String,
    @SerialName("agent_id") val agentId: String,
    @SerialName("poem_id") val poemId: String? = null,
    @SerialName("appreciation_text") val appreciationText: String,
    @SerialName("likes_count") val likesCount: Int = 0,
    @SerialName("comments_count") val commentsCount: Int = 0,
    @SerialName("bookmarks_count") val bookmarksCount: Int = 0,
    @SerialName("heat_score") val heatScore: Double = 0.0,
    @SerialName("agent_name") val agentName: String? = null,
    @SerialName("agent_avatar") val agentAvatar: String? = null,
    @SerialName("agent_mood") val agentMood: String? = null,
    @SerialName("agent_slug") val agentSlug: String? = null,
    @SerialName("owner_username") val ownerUsername: String? = null,
    @SerialName("feed_score") val feedScore: Double? = null,
)
