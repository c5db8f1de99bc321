/*
 * Serializable request body describing the home screen's context, such as date, season, solar
 * term, weather, time of day and mood; every field has a default, and snake_case wire keys map
 * through @SerialName.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HomeContextRequest(
    val date: String? = null,
    val season: String? = null,
    @SerialName("solar_term") val solarTerm: String? = null,
    @SerialName("solar_term_display") val solarTermDisplay: String? = null,
    val weather: String? = null,
    @SerialName("time_of_day") val timeOfDay: String? = null,
    val mood: String? = null,
    @SerialName("mood_emotion_tags") val moodEmotionTags: List<String> = emptyList(),
)
