/*
 * Error body whose message and energy state both default to null when absent.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WishQuotaErrorPayload(
    val error: String? = null,
    val energy: WishEnergyStateDto? = null
)
