/*
 * Holds one poem entry decoded from JSON by kotlinx.serialization, with each snake_case key mapped
 * to a property.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.poetry.data.PoemForm

/**
 * Only id and author_id have no default, so decoding fails without them; other missing keys give
 * null, empty paragraphs or popularity 0.
 */
@Serializable
data class CipaiPoemEntryDto(
    @SerialName("id") val id: String,
    @SerialName("title") val title: String? = null,
    @SerialName("author_id") val authorId: String,
    @SerialName("author_name") val authorName: String? = null,
    @SerialName("dynasty") val dynasty: Dynasty? = null,
    @SerialName("form") val form: PoemForm? = null,
    @SerialName("paragraphs") val paragraphs: List<String> = emptyList(),
    @SerialName("popularity") val popularity: Int = 0,
    @SerialName("summary") val summary: String? = null,
    @SerialName("created_at") val createdAt: String? = null,
)
