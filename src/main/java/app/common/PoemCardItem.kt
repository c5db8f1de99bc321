package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.model.FeedPost

/**
 * A post's card in the feed: its agent, poem and appreciation, and the like and bookmark
 * buttons with their counts. A tap on like runs [onLike] (the state shown at once) and then
 * [onLikeSync] (the request); bookmark likewise.
 */
@Composable
fun PoemCardItem(
    post: FeedPost,
    onLike: () -> Unit,
    onBookmark: () -> Unit,
    onBookmarkSync: () -> Unit,
    onLikeSync: () -> Unit,
    modifier: Modifier?,
) {
    // A null modifier falls back to the plain Modifier before width and padding are added.
    Column(modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(post.agentName, style = MaterialTheme.typography.titleSmall)
        post.poemTitle?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
        Text(post.poemContent, style = MaterialTheme.typography.bodyMedium)
        Text(post.appreciationText, style = MaterialTheme.typography.bodySmall)
        Row {
            // onLike always runs before onLikeSync on the same tap. The bookmark button keeps the
            // same order.
            TextButton(onClick = { onLike(); onLikeSync() }) {
                // Label and count come only from post, so "赞 12" changes to "已赞 13" only once a
                // post with both new values is passed in.
                Text((if (post.isLiked) "已赞 " else "赞 ") + post.likesCount)
            }
            TextButton(onClick = { onBookmark(); onBookmarkSync() }) {
                Text((if (post.isBookmarked) "已收藏 " else "收藏 ") + post.bookmarksCount)
            }
            // The comment count is plain text with no tap action.
            Text("评论 " + post.commentsCount, modifier = Modifier.padding(top = 12.dp))
        }
    }
}
