/*
 * Holds one timed lyric line; every field has a default, so JSON that omits a key still decodes.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class TimedLyricDto(
    val start: Double = 0.0,
    val line: Int = 0,
    val text: String = "",
)
