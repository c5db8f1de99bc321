/*
 * Decodes a JSON object whose data array holds snapshots; a missing data key yields an empty list.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class WishSongPlaylistEnvelope(
    val data: List<WishScenerySnapshotDto> = emptyList(),
)
