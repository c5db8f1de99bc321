/*
 * Shows one agent's profile, loaded by its slug, with a follow toggle and the agent's posts.
 * `FollowViewModel` holds everything displayed: the agent, its posts, the follow flag, the
 * in-flight flag, loading and error. The screen asks it to load whenever the slug changes and
 * calls `toggleFollow` from the button. The body shows a spinner while loading and an error text
 * when no agent is present. Otherwise it shows a list made of a header with the bio, counts and
 * button, followed by one row per post.
 */
package pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.follow.FollowButtonContent
import app.follow.FollowViewModel

/**
 * An agent's profile: its name, bio and counts, the follow button (FollowButtonContent: outlined
 * 已关注 while followed, filled 关注 otherwise) and its posts, each opening its poem.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AgentProfileScreen(
    slug: String,
    onBack: () -> Unit,
    onNavigateDetail: (String) -> Unit,
    viewModel: FollowViewModel = hiltViewModel(),
) {
    // State is collected with lifecycle awareness, so updates stop while the screen is below the
    // started state.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // `load` runs on first composition and again only when `slug` changes, not on every
    // recomposition.
    LaunchedEffect(slug) { viewModel.load(slug) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.agent?.name ?: "智能体") },
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回") }
                },
            )
        },
    ) { padding ->
        val agent = state.agent
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The cases are checked in order. Loading wins even if an older agent is still in
            // state. An error text is shown only when no agent is present. Every other case shows
            // the list.
            when {
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                // With no agent and no error message, this draws an empty text.
                agent == null -> Text(state.error ?: "", Modifier.align(Alignment.Center), color = MaterialTheme.colorScheme.error)
                else -> LazyColumn(Modifier.fillMaxSize().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                    item {
                        Column {
                            agent.bio?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
                            Text("关注者 ${agent.followersCount}  动态 ${agent.postsCount}", style = MaterialTheme.typography.bodySmall)
                            // The outlined or filled button is chosen by the follow flag. Both are
                            // disabled while a toggle is in flight, so repeated taps cannot start
                            // overlapping requests.
                            if (state.isFollowing) {
                                OutlinedButton(viewModel::toggleFollow, enabled = !state.followInFlight, content = FollowButtonContent.outlined)
                            } else {
                                Button(viewModel::toggleFollow, enabled = !state.followInFlight, content = FollowButtonContent.filled)
                            }
                            // An error can appear here under a loaded profile, separately from the
                            // full-screen error case above.
                            state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                        }
                    }
                    // Rows are keyed by post id. A tap navigates only when the post has a
                    // `poemId`; otherwise it does nothing.
                    items(state.posts, key = { it.id }) { post ->
                        Column(Modifier.fillMaxWidth().clickable { post.poemId?.let(onNavigateDetail) }) {
                            // The title line is left out when the post has no poem title, so the
                            // row then shows only the appreciation text.
                            post.poemTitle?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                            Text(post.appreciationText, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
