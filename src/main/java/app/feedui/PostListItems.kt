/*
 * Draws one feed row from the paging list. It looks up the post at the given index, hands it to
 * the poem card with the like and bookmark callbacks, and starts override updates in the view
 * model's scope.
 */
package app.feedui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import androidx.paging.compose.LazyPagingItems
import app.common.PoemCardItem
import app.poetry.model.FeedPost
import app.widgets.FirstItemFooter
import kotlinx.coroutines.launch

@Composable
fun PostListItems(
    postsMatrix: LazyItemScope,
    index: Int,
    allPosts: LazyPagingItems<FeedPost>,
    onLike: (FeedPost) -> Unit,
    onBookmark: (FeedPost) -> Unit,
    config: FeedViewModel
) {
    val item = allPosts[index]

    // A null entry is a post not yet loaded, so the row draws nothing.
    if (item != null) {
        PoemCardItem(
            item,
            { onLike(item) },
            { onBookmark(item) },
            { config.viewModelScope.launch { PostOverrideUpdater(InteractionType.BOOKMARK, config, item).update() } },
            { config.viewModelScope.launch { PostOverrideUpdater(InteractionType.LIKE, config, item).update() } },
            null
        )
        // The footer goes only after the first post.
        if (index == 0) {
            FirstItemFooter(null)
        }
    }
}
