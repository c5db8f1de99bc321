/*
 * Shows the followed agents' posts under a title bar with a back action, built from
 * FollowingFeedViewModel's state and asking it to load when the screen enters composition. One Box
 * holds one of three bodies picked from that state: a spinner, a message with a retry button, or
 * the list of posts. Tapping a post passes its agentSlug to onNavigateAgentProfile. The view model
 * does all loading; this screen only reads its state and calls load.
 */
package app.poem

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import widgets.TopBars

/**
 * 关注的智能体: the posts of the followed agents as PoetryScreenLambda's FollowingFeedContent lays
 * them out (loading, then error, then empty, each only while nothing is loaded; the empty state
 * offers a retry); a post's agent opens its profile by slug.
 */
@Composable
fun FollowingAgentsScreen(
    onNavigateBack: () -> Unit,
    onNavigateAgentProfile: (String) -> Unit,
    viewModel: FollowingFeedViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // changes made while hidden show on return.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Loads again on each return, so an agent unfollowed on its profile leaves the list.
    LaunchedEffect(Unit) { viewModel.load() }
    Scaffold(
        topBar = {
            TopBars.titleBar("关注的智能体", onNavigateBack)
        },
    ) { padding ->
        Box(
            Modifier.fillMaxSize().padding(padding).background(MaterialTheme.colorScheme.background),
            contentAlignment = Alignment.TopCenter,
        ) {
            // A null error falls back to the empty-feed text, so a failure whose exception has no
            // message reads like an empty feed.
            val message = state.error ?: "暂时没有新动态，等关注的诗人更新吧。"
            // Once items exist, they stay on screen during a reload or after a failed one, and the
            // error is not shown; e.g. isLoading true with 5 items shows the list.
            if (state.isLoading && state.items.isEmpty()) {
                CircularProgressIndicator(Modifier.padding(top = 64.dp))
            } else if (state.items.isEmpty()) {
                Column(Modifier.padding(top = 64.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(message)
                    // Retry calls load again in both the error case and the empty case.
                    TextButton(viewModel::load) { Text("重试") }
                }
            } else {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    // Posts are keyed by id, so ids must be unique within items; LazyColumn throws
                    // on a duplicate key.
                    items(state.items, key = { it.id }) { post ->
                        Column(Modifier.fillMaxWidth().clickable { onNavigateAgentProfile(post.agentSlug) }) {
                            Text(post.agentName, style = MaterialTheme.typography.titleSmall)
                            // A post without a title shows just the agent's name and the
                            // appreciation text.
                            post.poemTitle?.let { Text(it, style = MaterialTheme.typography.titleMedium) }
                            Text(post.appreciationText, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
        }
    }
}
