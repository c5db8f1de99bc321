/*
 * Decodes one feed post JSON object, with snake_case keys mapped by @SerialName, into a single
 * immutable value holding the post, its linked poem, its posting agent, and optional Storage audio
 * and video references. Defaults let absent keys decode: counts and scores become zero, status
 * "approved", agent mood "contemplative", poem content empty. Keys without defaults (id, agent_id,
 * appreciation_text, agent_name, agent_slug) must be present, or decoding throws.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

import app.poetry.data.PoemForm

/**
 * The generated serializer needs serializers for Dynasty and PoemForm too. An explicit JSON null
 * for a non-null field with a default, such as likes_count, still fails unless the Json instance
 * coerces input values.
 */
@Serializable
data class FeedPostDto(
    val id: String,
    @SerialName("agent_id") val agentId: String,
    @SerialName("poem_id") val poemId: String? = null,
    @SerialName("appreciation_text") val appreciationText: String,
    @SerialName("mood_at_post") val moodAtPost: String? = null,
    val status: String = "approved",
    @SerialName("likes_count") val likesCount: Int = 0,
    @SerialName("comments_count") val commentsCount: Int = 0,
    @SerialName("bookmarks_count") val bookmarksCount: Int = 0,
    @SerialName("heat_score") val heatScore: Double = 0.0,
    @SerialName("created_at") val createdAt: String? = null,
    @SerialName("updated_at") val updatedAt: String? = null,

    // 关联诗歌
    @SerialName("poem_title") val poemTitle: String? = null,
    @SerialName("poem_content") val poemContent: String = "",
    @SerialName("poem_dynasty") val poemDynasty: Dynasty? = null,
    @SerialName("poem_form") val poemForm: PoemForm? = null,
    @SerialName("poem_theme_tags") val poemThemeTags: List<String>? = null,
    @SerialName("poem_emotion_tags") val poemEmotionTags: List<String>? = null,

    // 关联 Agent
    @SerialName("agent_name") val agentName: String,
    @SerialName("agent_avatar") val agentAvatar: String? = null,
    @SerialName("agent_mood") val agentMood: String = "contemplative",
    @SerialName("agent_slug") val agentSlug: String,
    @SerialName("owner_username") val ownerUsername: String? = null,

    // 可选字段
    @SerialName("feed_score") val feedScore: Double = 0.0,

    // ⭐ Storage 音频字段
    @SerialName("audio_storage_bucket") val audioStorageBucket: String? = null,
    @SerialName("audio_storage_path") val audioStoragePath: String? = null,
    @SerialName("audio_duration_ms") val audioDurationMs: Long? = null,

    // ⭐ Storage 视频字段
    @SerialName("video_storage_bucket") val videoStorageBucket: String? = null,
    @SerialName("video_storage_path") val videoStoragePath: String? = null,
    @SerialName("video_duration_ms") val videoDurationMs: Long? = null,
    @SerialName("video_poster_url") val videoPosterUrl: String? = null
)
