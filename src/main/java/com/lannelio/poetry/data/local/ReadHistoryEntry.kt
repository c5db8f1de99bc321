/*
 * One read-history record with the read time, serializable through kotlinx.serialization.
 */
package com.lannelio.poetry.data.local

import kotlinx.serialization.Serializable

@Serializable
data class ReadHistoryEntry(
    val id: String,
    val title: String,
    val author: String,
    val dynasty: String,
    /** 阅读时间，毫秒时间戳。 */
    val readAtMs: Long,
)
