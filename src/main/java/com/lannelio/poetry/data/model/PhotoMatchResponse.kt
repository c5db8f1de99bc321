/*
 * Match result whose keywords and matches decode as empty lists when their keys are absent.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PhotoMatchResponse(
    val keywords: List<String> = emptyList(),
    val matches: List<PhotoMatchItemDto> = emptyList(),
)
