/*
 * Wraps gateway calls that toggle a post's bookmark or like, returning each outcome as a Result so
 * thrown exceptions never propagate to callers.
 */
package app.poetry4

import com.lannelio.poetry.data.model.BookmarkTargetType
import app.pay.PoetryGateway

internal class PostActionRepository(private val gateway: PoetryGateway) {
    suspend fun submitPost(postId: String, enabled: Boolean): Result<Unit> =
        runCatching { gateway.setBookmark(postId, BookmarkTargetType.POST, enabled) }

    suspend fun updatePost(postId: String, enabled: Boolean): Result<Unit> =
        runCatching { gateway.setLike(postId, enabled) }
}
