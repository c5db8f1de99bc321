/*
 * Wraps a report with its period and a cached flag; each part takes its default when absent from
 * the JSON.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PoemHeartReportEnvelopeDto(
    val period: PoemHeartPeriodDto = PoemHeartPeriodDto(),
    val cached: Boolean = false,
    val report: PoemHeartReportDto = PoemHeartReportDto(),
)
