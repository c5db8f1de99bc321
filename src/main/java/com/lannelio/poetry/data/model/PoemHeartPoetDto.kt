/*
 * Holds one poet entry with its count, decoded from JSON; absent fields take their defaults.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoemHeartPoetDto(
    @SerialName("poet_id") val poetId: String? = null,
    val name: String = "",
    val count: Int = 0,
)
