/*
 * Decodes a history response, and a missing data key yields an empty list.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WishSceneryHistoryEnvelope(
    val data: List<WishScenerySnapshotDto> = emptyList(),
)
