package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

/** One poem of today's theme with why it was picked. */
@Serializable
data class HomeTodayThemePickDto(
    val poem: PoemDto,
    val recommendation: String,
    val commentary: String? = null,
)
