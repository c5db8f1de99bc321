/*
 * Carries one poet-graph node decoded by kotlinx.serialization, pairing a poet's id and name with
 * optional biography, tags, avatar and counts.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name have no default, so decoding fails when either key is absent; a missing
 * poems_count becomes 0, while every other absent key becomes null.
 */
@Serializable
data class PoetGraphNodeDto(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("dynasty") val dynasty: String? = null,
    @SerialName("birth_year") val birthYear: Int? = null,
    @SerialName("death_year") val deathYear: Int? = null,
    @SerialName("bio") val bio: String? = null,
    @SerialName("bio_enhanced") val bioEnhanced: String? = null,
    @SerialName("style_tags") val styleTags: List<String>? = null,
    @SerialName("theme_tags") val themeTags: List<String>? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("poems_count") val poemsCount: Int = 0,
    @SerialName("graph_level") val graphLevel: Int? = null
)
