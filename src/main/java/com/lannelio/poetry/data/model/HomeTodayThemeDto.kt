/*
 * Holds a theme with its text fields and a list of picks, decoded from snake_case JSON keys
 * through kotlinx serialization.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * title, subtitle and reason_text have no defaults, so decoding fails if any is absent; the other
 * keys may be missing and become null or an empty list.
 */
@Serializable
data class HomeTodayThemeDto(
    @SerialName("title") val title: String,
    @SerialName("subtitle") val subtitle: String,
    @SerialName("introduction") val introduction: String? = null,
    @SerialName("reason_text") val reasonText: String,
    @SerialName("closing") val closing: String? = null,
    @SerialName("theme_tag") val themeTag: String? = null,
    @SerialName("generated_by") val generatedBy: String? = null,
    @SerialName("picks") val picks: List<HomeTodayThemePickDto> = emptyList(),
)
