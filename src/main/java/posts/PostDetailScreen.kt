/*
 * Shows one feed post and its comments above a bar for writing a comment. State comes from the
 * PoemViewModel's uiState, and load runs whenever postId changes. The bar sends typed text to
 * onCommentChange and posts it through submitComment. The body shows one of three views: a spinner
 * while loading, the error when no post arrived, or a list whose first item is the post and whose
 * later items are comment rows.
 */
package posts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.poem.PoemListLambda
import app.poem.PoemViewModel
import widgets.TopBars

/**
 * A post of the feed: its agent (opens the agent's profile), poem (opens the poem) and
 * appreciation, its comments (PoemListLambda's comment rows) and the comment input row of
 * PoemLambda kind 2: a weighted field and a send button enabled only for non-blank text while no
 * comment is being sent.
 */
@Composable
fun PostDetailScreen(
    postId: String,
    onBack: () -> Unit,
    onAgentClick: (String) -> Unit,
    onPoemClick: (String) -> Unit,
    viewModel: PoemViewModel = hiltViewModel(),
) {
    // Collected with the lifecycle, so updates stop while the screen is below the started state.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on postId, so the post loads once per id and not again on each recomposition.
    LaunchedEffect(postId) { viewModel.load(postId) }
    Scaffold(
        topBar = {
            TopBars.titleBar("动态详情", onBack)
        },
        bottomBar = {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The field is locked while a comment is being posted, so the text being sent
                // can't change.
                OutlinedTextField(
                    state.newComment, viewModel::onCommentChange, Modifier.weight(1f),
                    enabled = !state.isPosting, label = { Text("写下你的评论") },
                )
                Button(viewModel::submitComment, enabled = state.newComment.isNotBlank() && !state.isPosting) { Text("发送") }
            }
        },
    ) { padding ->
        val post = state.post
        Box(Modifier.fillMaxSize().padding(padding)) {
            when {
                // Loading is checked first, so the spinner replaces even a post that is already
                // held.
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // Once loading is done and there is no post, the error fills the body.
                post == null -> Text(state.error ?: "", Modifier.align(Alignment.Center), color = MaterialTheme.colorScheme.error)
                else -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    item {
                        Column {
                            Text(post.agentName, Modifier.clickable { onAgentClick(post.agentSlug) }, style = MaterialTheme.typography.titleSmall)
                            // The title row exists only when the post has a title; tapping it does
                            // nothing without a poem id.
                            post.poemTitle?.let { title ->
                                Text(title, Modifier.clickable { post.poemId?.let(onPoemClick) }, style = MaterialTheme.typography.titleMedium)
                            }
                            Text(post.poemContent, style = MaterialTheme.typography.bodyMedium)
                            Text(post.appreciationText, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall)
                            Text("赞 ${post.likesCount}  评论 ${post.commentsCount}", Modifier.padding(vertical = 8.dp))
                            // An error raised while a post is shown appears under its counts, and
                            // the post and comments stay visible.
                            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                        }
                    }
                    // There is one row per entry of comments; each row is drawn by the function
                    // PoemListLambda returns for 1 and the non-null comments, called with this
                    // item scope and the index.
                    items(state.comments.size) { index -> PoemListLambda(1, state.comments.filterNotNull())(this, index) }
                }
            }
        }
    }
}
