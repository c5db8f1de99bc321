/*
 * Gathers a reading report's text, keywords, favorite poets and poems, optional golden quote,
 * summary and stats from snake_case JSON keys.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a sparse JSON object still decodes.
 */
@Serializable
data class PoemHeartReportDto(
    @SerialName("reading_report") val readingReport: String = "",
    val keywords: List<String> = emptyList(),
    @SerialName("favorite_poets") val favoritePoets: List<PoemHeartPoetDto> = emptyList(),
    @SerialName("favorite_poems") val favoritePoems: List<PoemHeartPoemRefDto> = emptyList(),
    @SerialName("golden_quote") val goldenQuote: PoemHeartGoldenQuoteDto? = null,
    val summary: String = "",
    val stats: PoemHeartStatsDto = PoemHeartStatsDto(),
)
