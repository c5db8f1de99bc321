package app.poetry.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import app.feedui.FeedViewModel
import app.poetry.model.FeedFilter
import app.poetry.model.FeedPost

// The rest of this file, as it came, stands in LoadingStates.library.kt (out of the build): library
// leftovers and the app composables of screens not built yet. Each screen that is built moves its
// own pieces back here.

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PoemTabScreen(
    onPostClick: (FeedPost) -> Unit,
    onAgentClick: (String) -> Unit,
    onVideoClick: () -> Unit,
    viewModel: FeedViewModel = hiltViewModel(),
) {
    val selectedTab by viewModel.filterFlow.collectAsStateWithLifecycle()
    val posts = viewModel.uiState.collectAsLazyPagingItems()
    val tabs = FeedFilter.values().toList()
    val index = tabs.indexOf(selectedTab)
    // Falls back to the first tab if the selected one is not among FeedFilter.values().
    val selectedIndex = if (index >= 0) index else 0
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    IconButton(onClick = onVideoClick) {
                        Icon(Icons.Outlined.PlayCircle, contentDescription = null)
                    }
                },
            )
        },
        content = { padding ->
            Column(modifier = Modifier.padding(padding)) {
                TabRow(selectedTabIndex = selectedIndex) {
                    tabs.forEachIndexed { tabIndex, tab ->
                        Tab(
                            selected = tabIndex == selectedIndex,
                            onClick = { viewModel.selectTab(tab) },
                            text = { Text(text = tab.name) },
                        )
                    }
                }
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(posts.itemCount) { itemIndex ->
                        posts[itemIndex]?.let { post ->
                            ListItem(
                                headlineContent = { Text(text = post.agentName) },
                                modifier = Modifier.clickable { onPostClick(post) },
                            )
                        }
                    }
                }
            }
        },
    )
}
