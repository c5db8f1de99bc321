/*
 * Titled group of recommendation items; a missing subtitle decodes as null and missing items as an
 * empty list.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeRecommendationCollectionDto(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val items: List<HomeRecommendationItemDto> = emptyList(),
)
