/*
 * Models one wish scenery record decoded from JSON, with each snake_case key bound to a camelCase
 * property through @SerialName, and a default on every property so that any key may be absent from
 * the payload.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An absent key yields null for the optional fields, an empty string for wishText and an empty
 * list for timedLyrics, so those two need no null checks.
 */
@Serializable
data class WishSceneryDto(
    @SerialName("artifact_id") val artifactId: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("audio_url") val audioUrl: String? = null,
    @SerialName("video_url") val videoUrl: String? = null,
    @SerialName("poem_id") val poemId: String? = null,
    @SerialName("poem_title") val poemTitle: String? = null,
    @SerialName("poem_dynasty") val poemDynasty: String? = null,
    @SerialName("poem_author") val poemAuthor: String? = null,
    @SerialName("poem_excerpt") val poemExcerpt: String? = null,
    @SerialName("wish_text") val wishText: String = "",
    @SerialName("source") val source: String? = null,
    @SerialName("generated_at") val generatedAt: String? = null,
    @SerialName("media_status") val mediaStatus: String? = null,
    @SerialName("music_url") val musicUrl: String? = null,
    @SerialName("appreciation") val appreciation: String? = null,
    @SerialName("light_effect") val lightEffect: LightEffectDto? = null,
    @SerialName("timed_lyrics") val timedLyrics: List<TimedLyricDto> = emptyList(),
)
