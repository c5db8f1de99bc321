/*
 * Holds the decoded result of a wish reading request, mapping snake_case JSON keys onto
 * properties.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless audioUrl and energy are present; the other fields default to null.
 */
@Serializable
data class WishReadingResultDto(
    @SerialName("artifact_id") val artifactId: String? = null,
    @SerialName("audio_id") val audioId: String? = null,
    @SerialName("audio_url") val audioUrl: String,
    val provider: String? = null,
    @SerialName("poem_title") val poemTitle: String? = null,
    val energy: WishEnergyStateDto
)
