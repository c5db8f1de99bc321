/*
 * Carries one poet-graph edge decoded by kotlinx.serialization from JSON keys named in snake_case.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an object missing any key still decodes; paired keys such as
 * source_poet_id and source fill separate properties, and neither is copied from the other.
 */
@Serializable
data class PoetGraphEdgeDto(
    @SerialName("source_poet_id") val sourcePoetId: String? = null,
    @SerialName("target_poet_id") val targetPoetId: String? = null,
    @SerialName("source") val source: String? = null,
    @SerialName("target") val target: String? = null,
    @SerialName("relation_type") val relationType: String? = null,
    @SerialName("relation") val relation: String? = null,
    @SerialName("confidence") val confidence: Double? = null,
    @SerialName("evidence_quote") val evidenceQuote: String? = null,
    @SerialName("source_title") val sourceTitle: String? = null,
    @SerialName("source_url") val sourceUrl: String? = null
)
