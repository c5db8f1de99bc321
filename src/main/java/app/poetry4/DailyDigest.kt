/*
 * Holds one day's digest as an ExpiringToken, where expiresAt returns createdAt and isExpired
 * returns isUnread.
 */
package app.poetry4

import java.time.LocalDate
import java.time.LocalDateTime

data class DailyDigest(
    override val id: String,
    val date: LocalDate,
    val unreadPostsToday: Int,
    val createdAt: LocalDateTime?,
    val isUnread: Boolean
) : ExpiringToken {
    override val expiresAt: LocalDateTime?
        get() = createdAt

    override val isExpired: Boolean
        get() = isUnread
}
