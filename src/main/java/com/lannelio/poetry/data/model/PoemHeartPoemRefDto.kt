/*
 * Holds one poem reference decoded from JSON; absent fields fall back to an empty string or null.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PoemHeartPoemRefDto(
    @SerialName("poem_id") val poemId: String = "",
    val title: String = "",
    val author: String? = null,
)
