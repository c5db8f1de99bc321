/*
 * Request body carrying one poem id, serialized under the key poem_id.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WishReadingRequest(
    @SerialName("poem_id") val poemId: String
)
