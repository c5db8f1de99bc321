/*
 * Serializable poet record whose snake_case JSON keys map to camelCase properties through
 * SerialName; only id and name are required.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing dynasty decodes as Dynasty.OTHER and a missing poems_count as 0; the other optional
 * fields default to null.
 */
@Serializable
data class PoetDto(
    val id: String,
    val name: String,
    @SerialName("name_variants") val nameVariants: List<String>? = null,
    val dynasty: Dynasty = Dynasty.OTHER,
    @SerialName("birth_year") val birthYear: Int? = null,
    @SerialName("death_year") val deathYear: Int? = null,
    val bio: String? = null,
    @SerialName("bio_enhanced") val bioEnhanced: String? = null,
    @SerialName("style_tags") val styleTags: List<String>? = null,
    @SerialName("theme_tags") val themeTags: List<String>? = null,
    @SerialName("avatar_url") val avatarUrl: String? = null,
    @SerialName("poems_count") val poemsCount: Int = 0
)
