/*
 * Holds the decoded result of a wish image request, mapping snake_case JSON keys onto Kotlin
 * properties.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails unless imageUrl and energy are present; the other fields default to null.
 */
@Serializable
data class WishImageResultDto(
    @SerialName("artifact_id") val artifactId: String? = null,
    @SerialName("image_id") val imageId: String? = null,
    @SerialName("image_url") val imageUrl: String,
    val prompt: String? = null,
    @SerialName("poem_title") val poemTitle: String? = null,
    val energy: WishEnergyStateDto
)
