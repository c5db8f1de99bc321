/*
 * Shows the 词牌 page for cipaiName through PoemViewModel. It loads when the name is first composed
 * or changes, then picks one of three states from uiState: an error with 重试, a loading row, or the
 * full list. The full list is built by PoemListBuilder from state.detail and state.poems. A tapped
 * line or poem calls onNavigateCreate with that card's id, and paging more poems goes through
 * loadMore.
 */
package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.poems.ui.PoemListBuilder
import app.poems.ui.PoemViewModel
import app.poems.ui.loadingItem
import widgets.TopBars

/**
 * 词牌简介: the tune's header, its famous lines (the opening lines of its three most popular
 * poems), its metre and its poems, paged as the list scrolls. A poem or line tapped opens a new
 * poem written after it (onNavigateCreate with its id).
 */
@Composable
fun CipaiDetailScreen(
    cipaiName: String,
    onNavigateBack: () -> Unit,
    onNavigateCreate: (String) -> Unit,
    viewModel: PoemViewModel = hiltViewModel(),
) {
    // Keyed on cipaiName, so a different tune reloads, while recomposition with the same name does
    // not.
    LaunchedEffect(cipaiName) { viewModel.load(cipaiName) }
    val state by viewModel.uiState.collectAsState()
    Scaffold(
        topBar = {
            TopBars.titleBar(cipaiName, onNavigateBack)
        },
    ) { padding ->
        val detail = state.detail
        // The cases are checked in order. An error counts only while no detail has arrived;
        // loading is no detail and no error; anything else is the list. In the list case, the
        // lines are the first three entries of state.poems in their current order, so fewer than
        // three are shown when fewer are loaded.
        when {
            // Once a detail is present, a later state.error does not lead here; the list stays on
            // screen.
            detail == null && state.error != null -> Column(
                Modifier.fillMaxSize().padding(padding),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // state is a delegated local, so the null check above cannot smart-cast
                // state.error, hence orEmpty.
                Text(state.error.orEmpty(), color = MaterialTheme.colorScheme.error)
                // Retrying calls load again with the same name, not loadMore.
                TextButton(onClick = { viewModel.load(cipaiName) }) { Text("重试") }
            }
            // Before the first detail arrives, the screen shows a single loading item. It is
            // wrapped in a LazyColumn because loadingItem is item content for a lazy list.
            detail == null -> Box(Modifier.fillMaxSize().padding(padding)) {
                LazyColumn { item(content = loadingItem) }
            }
            else -> LazyColumn(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = PoemListBuilder(
                    lines = state.poems.take(3),
                    showMeta = detail.meta != null,
                    poems = state.poems,
                    isLoadingMore = state.isLoadingMore,
                    detail = detail,
                    onLineClick = { card -> onNavigateCreate(card.id) },
                    sectionTitle = detail.name,
                    reachedEnd = state.reachedEnd,
                    onRetry = viewModel::loadMore,
                ),
            )
        }
    }
}
