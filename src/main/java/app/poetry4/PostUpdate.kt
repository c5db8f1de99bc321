/*
 * Wraps a feed post as an ExpiringToken: its expiry time is createdAt, and it counts as expired
 * while unread.
 */
package app.poetry4

import app.poetry.model.FeedPost
import java.time.LocalDateTime

data class PostUpdate(override val id: String, val post: FeedPost, val createdAt: LocalDateTime?, val isUnread: Boolean) :
    ExpiringToken {
    override val expiresAt: LocalDateTime?
        get() = createdAt

    override val isExpired: Boolean
        get() = isUnread

    override fun toString(): String =
        "AgentUpdate(id=$id, post=$post, createdAt=$createdAt, isUnread=$isUnread)"
}
