/*
 * Serializable record of one poet route stop that links a poet and a place by id, with a sequence
 * number and optional years, event, poem and place.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * If the JSON omits any of the five optional fields, that field is null.
 */
@Serializable
data class PoetRouteStopDto(
    val id: String,
    @SerialName("poet_id") val poetId: String,
    @SerialName("place_id") val placeId: String,
    val sequence: Int,
    @SerialName("year_start") val yearStart: Int? = null,
    @SerialName("year_end") val yearEnd: Int? = null,
    val event: String? = null,
    @SerialName("poem_id") val poemId: String? = null,
    val place: PlaceDto? = null,
)
