package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The line a poem-heart report quotes, with the poem it is from. */
@Serializable
data class PoemHeartGoldenQuoteDto(
    val text: String = "",
    @SerialName("poem_id") val poemId: String? = null,
    val title: String? = null,
    val author: String? = null,
)
