package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The periods of one kind that have or can have a poem-heart report, newest first. */
@Serializable
data class PoemHeartHistoryEnvelopeDto(
    val entries: List<PoemHeartHistoryEntryDto> = emptyList(),
)

/**
 * A row with missing fields still decodes, as a week with no report and empty dates and label.
 */
@Serializable
data class PoemHeartHistoryEntryDto(
    @SerialName("period_kind") val periodKind: String = "week",
    @SerialName("period_start") val periodStart: String = "",
    @SerialName("period_end") val periodEnd: String = "",
    val label: String = "",
    @SerialName("has_report") val hasReport: Boolean = false,
    @SerialName("summary_preview") val summaryPreview: String? = null,
)
