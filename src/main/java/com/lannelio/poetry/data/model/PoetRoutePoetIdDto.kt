/*
 * Serializable holder that maps the JSON key "poet_id" to poetId.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoetRoutePoetIdDto(
    @SerialName("poet_id") val poetId: String,
)
