package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A poet featured by a home issue, with the titles of poems to read and why. */
@Serializable
data class HomeFeaturedPoetDto(
    val poet: PoetDto,
    @SerialName("highlight_poems") val highlightPoems: List<String> = emptyList(),
    @SerialName("reason_code") val reasonCode: String? = null,
    @SerialName("reason_text") val reasonText: String = "",
    @SerialName("birth_year") val birthYear: Int? = null,
    @SerialName("death_year") val deathYear: Int? = null,
)
