package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the poems table. Only id and title are required; form is its Chinese name ("诗", "词").
 */
@Serializable
data class PoemDto(
    val id: String,
    val title: String,
    @SerialName("author_id") val authorId: String? = null,
    @SerialName("author_name") val authorName: String? = null,
    val dynasty: Dynasty = Dynasty.OTHER,
    val form: String? = null,
    val content: String = "",
    val paragraphs: List<String> = emptyList(),
    val cipai: String? = null,
    @SerialName("theme_tags") val themeTags: List<String> = emptyList(),
    @SerialName("emotion_tags") val emotionTags: List<String> = emptyList(),
    @SerialName("style_tags") val styleTags: List<String> = emptyList(),
    val popularity: Int = 0,
    val summary: String? = null,
    val subtitle: String? = null,
    @SerialName("scene_tags") val sceneTags: List<String> = emptyList(),
    val appreciation: String? = null,
    val translation: List<String> = emptyList(),
    val highlights: List<String> = emptyList(),
    val annotations: List<PoemAnnotationDto> = emptyList(),
    val difficulty: Int? = null,
    @SerialName("curation_status") val curationStatus: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
