/*
 * Serializable feedback payload that names a target kind and its issue kinds; the target id, note
 * and client surface are optional.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Optional fields default to null, so callers pass only what they have.
 */
@Serializable
data class WishFeedbackRequest(
    @SerialName("target_kind") val targetKind: String,
    @SerialName("issue_kinds") val issueKinds: List<String>,
    @SerialName("target_id") val targetId: String? = null,
    val note: String? = null,
    @SerialName("client_surface") val clientSurface: String? = null,
)
