/*
 * Describes one poem annotation for kotlinx.serialization; any field missing from the input
 * decodes as null.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key paragraph_index fills paragraphIndex; other keys match their property names.
 */
@Serializable
data class PoemAnnotationDto(
    val source: String? = null,
    @SerialName("paragraph_index") val paragraphIndex: Int? = null,
    val original: String? = null,
    val text: String? = null,
    val kind: String? = null,
)
