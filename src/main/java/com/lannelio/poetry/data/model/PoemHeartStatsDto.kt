/*
 * Serializable bookmark, summon and poem counts; absent fields decode as zero.
 */
package com.lannelio.poetry.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PoemHeartStatsDto(
    val bookmarks: Int = 0,
    val summons: Int = 0,
    val poems: Int = 0
)
