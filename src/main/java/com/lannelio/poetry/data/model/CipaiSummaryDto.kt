/*
 * Holds one summary decoded from JSON by kotlinx.serialization, with nested top_authors entries
 * decoded as CipaiAuthorRefDto.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name is required; missing counts default to 0, top_authors to empty, and total_chars to
 * null.
 */
@Serializable
data class CipaiSummaryDto(
    @SerialName("name") val name: String,
    @SerialName("poem_count") val poemCount: Int = 0,
    @SerialName("first_char") val firstChar: String? = null,
    @SerialName("char_count") val charCount: Int = 0,
    @SerialName("top_authors") val topAuthors: List<CipaiAuthorRefDto> = emptyList(),
    @SerialName("sample_poem_id") val samplePoemId: String? = null,
    @SerialName("total_chars") val totalChars: Int? = null,
)
