package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** get_cipai_detail's answer: the tune's summary, the dynasties it was written in, its metre and one page of its poems. */
@Serializable
data class CipaiDetailDto(
    @SerialName("name") val name: String,
    @SerialName("poem_count") val poemCount: Int = 0,
    @SerialName("top_authors") val topAuthors: List<CipaiAuthorRefDto> = emptyList(),
    @SerialName("common_dynasties") val commonDynasties: List<Dynasty> = emptyList(),
    @SerialName("meta") val meta: CipaiMetaDto? = null,
    @SerialName("poems") val poems: List<CipaiPoemEntryDto> = emptyList(),
)

/** A tune's aliases, origin and metre; any of them may be missing. */
@Serializable
data class CipaiMetaDto(
    @SerialName("aliases") val aliases: List<String> = emptyList(),
    @SerialName("origin") val origin: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("total_chars") val totalChars: Int? = null,
    @SerialName("paragraphs_count") val paragraphsCount: Int? = null,
    @SerialName("sections") val sections: Int? = null,
    @SerialName("rhyme_pattern") val rhymePattern: String? = null,
    @SerialName("source") val source: String? = null,
)
