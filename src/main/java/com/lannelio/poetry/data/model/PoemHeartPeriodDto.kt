package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The period a poem-heart report covers. */
@Serializable
data class PoemHeartPeriodDto(
    val kind: String = "week",
    @SerialName("period_start") val periodStart: String = "",
    @SerialName("period_end") val periodEnd: String = "",
    val label: String = "",
)
