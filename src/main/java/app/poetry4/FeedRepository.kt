/*
 * Loads the first page of the recommended feed, converts each item to a FeedPost and keeps only
 * posts with a non-blank audio storage bucket.
 */
package app.poetry4

import app.pay.PoetryGateway
import app.poetry.model.FeedPost
import app.poetry.ui3.PoetryUiUtils
import com.lannelio.poetry.data.remote.SupabaseGateway

class FeedRepository(private val gateway: PoetryGateway) {
    /**
     * Any error, including the cast failing for a gateway that is not a SupabaseGateway, becomes a
     * failed Result. The filter can return fewer than limit posts.
     */
    suspend fun loadRecommendedPosts(limit: Int): Result<List<FeedPost>> =
        runCatching {
            (gateway as SupabaseGateway).getFeed(offset = 0, limit = limit, filterType = "recommended")
                .map { dto ->
                    PoetryUiUtils.toFeedPost(dto)
                }
                .filter { post ->
                    !post.audioStorageBucket.isNullOrBlank()
                }
        }
}
