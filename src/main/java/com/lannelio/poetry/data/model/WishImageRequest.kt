/*
 * Serializable image request keyed by poem id, with mood, image style and soundscape as optional
 * strings that default to null.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only poemId is required, whether the request is built in code or decoded from JSON.
 */
@Serializable
data class WishImageRequest(
    @SerialName("poem_id") val poemId: String,
    val mood: String? = null,
    @SerialName("image_style") val imageStyle: String? = null,
    val soundscape: String? = null,
)
