package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

/** Answer of get_home_featured_poets: one reason per poet asked about. */
@Serializable
data class HomeFeaturedPoetsResponse(
    val reasons: List<HomePoetReasonDto> = emptyList(),
)
