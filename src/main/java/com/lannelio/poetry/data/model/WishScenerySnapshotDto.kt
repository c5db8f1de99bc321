/*
 * Describes one wish scenery record as kotlinx.serialization decodes it from snake_case JSON. Each
 * @SerialName maps a wire key onto a camelCase property. Nested light effect and timed lyric
 * entries decode through their own DTO types.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * artifact_date has no default, so decoding throws a SerializationException when that key is
 * missing. Every other key may be absent and falls back to null, an empty wish text or an empty
 * lyrics list.
 */
@Serializable
data class WishScenerySnapshotDto(
    @SerialName("artifact_id") val artifactId: String? = null,
    @SerialName("artifact_date") val artifactDate: String,
    @SerialName("weather") val weather: String? = null,
    @SerialName("time_of_day") val timeOfDay: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("audio_url") val audioUrl: String? = null,
    @SerialName("video_url") val videoUrl: String? = null,
    @SerialName("source") val source: String? = null,
    @SerialName("generated_at") val generatedAt: String? = null,
    @SerialName("media_status") val mediaStatus: String? = null,
    @SerialName("wish_text") val wishText: String = "",
    @SerialName("poem_id") val poemId: String? = null,
    @SerialName("poem_title") val poemTitle: String? = null,
    @SerialName("poem_dynasty") val poemDynasty: String? = null,
    @SerialName("poem_author") val poemAuthor: String? = null,
    @SerialName("poem_excerpt") val poemExcerpt: String? = null,
    @SerialName("music_url") val musicUrl: String? = null,
    @SerialName("appreciation") val appreciation: String? = null,
    @SerialName("light_effect") val lightEffect: LightEffectDto? = null,
    @SerialName("timed_lyrics") val timedLyrics: List<TimedLyricDto> = emptyList(),
)
