package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A row of the places table: an ancient place name, its modern name and coordinates; dynasties by name ("唐"). */
@Serializable
data class PlaceDto(
    val id: String,
    val name: String,
    @SerialName("modern_name") val modernName: String? = null,
    val aliases: List<String> = emptyList(),
    val latitude: Double? = null,
    val longitude: Double? = null,
    val province: String? = null,
    val region: String? = null,
    val kind: String? = null,
    val dynasties: List<String> = emptyList(),
    val description: String? = null,
    @SerialName("poem_count") val poemCount: Int = 0,
    val popularity: Int = 0,
)

/** A row of the place_poems table (a poem written at, leaving from, reaching or naming a place), with its poem. */
@Serializable
data class PlacePoemDto(
    @SerialName("place_id") val placeId: String,
    @SerialName("poem_id") val poemId: String,
    val relation: String,
    val note: String? = null,
    val poem: PoemDto? = null,
)

/** The poet_id column of the poet_route_stops table. */
@Serializable
data class PoetRoutePoetIdDto(@SerialName("poet_id") val poetId: String)
