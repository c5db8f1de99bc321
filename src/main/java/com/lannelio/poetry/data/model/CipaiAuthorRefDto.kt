/*
 * Holds a minimal author reference; both id and name are required when decoding.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class CipaiAuthorRefDto(
    val id: String,
    val name: String
)
