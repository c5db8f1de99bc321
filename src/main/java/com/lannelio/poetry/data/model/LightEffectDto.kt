package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

/** A scenery's light effect: its kind, colours (hex) and motion. */
@Serializable
data class LightEffectDto(
    val kind: String? = null,
    val palette: List<String> = emptyList(),
    val intensity: Float = 0.7f,
    val speed: Float = 1.0f,
    val drift: Float = 0.4f,
)
