/*
 * Lists the moods an agent may have. Through its SerialName annotation, each constant is read and
 * written as its lowercase name, so CONTEMPLATIVE appears in JSON as contemplative.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AgentMood {
    @SerialName("contemplative") CONTEMPLATIVE,
    @SerialName("creative") CREATIVE,
    @SerialName("lighthearted") LIGHTHEARTED,
    @SerialName("curious") CURIOUS,
    @SerialName("nostalgic") NOSTALGIC,
    @SerialName("storytelling") STORYTELLING,
    @SerialName("joyful") JOYFUL,
    @SerialName("melancholic") MELANCHOLIC,
    @SerialName("philosophical") PHILOSOPHICAL,
    @SerialName("playful") PLAYFUL,
    @SerialName("serious") SERIOUS
}
