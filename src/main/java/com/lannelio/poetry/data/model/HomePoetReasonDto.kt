/*
 * Serializable pairing of a poet id, read from poet_id, with its text.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomePoetReasonDto(
    @SerialName("poet_id")
    val poetId: String,
    val text: String,
)
