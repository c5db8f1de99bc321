package app.poetry4

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.pay.PoetryGateway
import app.poetry.model.FeedFilter
import app.poetry.model.FeedPost
import app.poetry.ui3.PoetryUiUtils
import kotlinx.coroutines.flow.Flow

/**
 * The feed's posts, paged from getFeed by offset, and the reader's like and bookmark of a post
 * (through PostActionRepository): each sets the opposite of the state before the tap.
 */
class PostInteractionGateway(private val gateway: PoetryGateway) {
    private val actions = PostActionRepository(gateway)

    /**
     * A fresh FeedPagingSource is built for each generation. The first and later loads both ask
     * for PAGE_SIZE posts, with no placeholders.
     */
    fun fetchFeed(filter: FeedFilter): Flow<PagingData<FeedPost>> =
        Pager(PagingConfig(pageSize = PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)) {
            FeedPagingSource(gateway, filter)
        }.flow

    suspend fun like(postId: String, wasLiked: Boolean): Result<Unit> = actions.updatePost(postId, !wasLiked)

    suspend fun bookmark(postId: String, wasBookmarked: Boolean): Result<Unit> = actions.submitPost(postId, !wasBookmarked)

    private class FeedPagingSource(private val gateway: PoetryGateway, private val filter: FeedFilter) :
        PagingSource<Int, FeedPost>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FeedPost> {
            // A null key is the first load, at offset 0.
            val offset = params.key ?: 0
            return try {
                val page = gateway.getFeed(offset, params.loadSize, filter.filterType)
                // The reader's likes come from the likes table, kept across starts.
                val liked = gateway.getLikedPostIds(page.map { it.id })
                // Paging only runs forward, so prevKey stays null. Example: offset 8 with loadSize
                // 4 returning 4 posts gives next key 12, while 3 posts end the feed.
                LoadResult.Page(
                    data = page.map { PoetryUiUtils.toFeedPost(it).copy(isLiked = it.id in liked) },
                    prevKey = null,
                    // A short page is the feed's end.
                    nextKey = if (page.size < params.loadSize) null else offset + page.size,
                )
            } catch (e: Exception) {
                // A failure of either gateway call becomes a load error for this page.
                LoadResult.Error(e)
            }
        }

        // With no refresh key, a refresh starts again from offset 0, not near the reader's
        // position.
        override fun getRefreshKey(state: PagingState<Int, FeedPost>): Int? = null
    }

    companion object {
        /**
         * With initialLoadSize equal to it, every load asks for 4 posts.
         */
        const val PAGE_SIZE = 4
    }
}
