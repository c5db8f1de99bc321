/*
 * Serializable usage snapshot whose snake_case JSON keys map to camelCase fields; the two trailing
 * strings default to null when absent.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The remaining count is a field of its own, not derived from the used and max counts.
 */
@Serializable
data class WishEnergyStateDto(
    val date: String,
    @SerialName("used_count") val usedCount: Int,
    @SerialName("max_count") val maxCount: Int,
    val remaining: Int,
    @SerialName("last_action") val lastAction: String? = null,
    @SerialName("last_result_preview") val lastResultPreview: String? = null,
)
