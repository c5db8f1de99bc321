/*
 * Describes one matched poem entry decoded from JSON: only poem_id is required, confidence falls
 * back to 0.0 and every text field to null.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoMatchItemDto(
    @SerialName("poem_id") val poemId: String,
    val confidence: Double = 0.0,
    val reason: String? = null,
    val title: String? = null,
    val dynasty: String? = null,
    val author: String? = null,
    val excerpt: String? = null,
)
