/*
 * Shows the poems of one collection from CollectionsViewModel. It asks for collectionId's poems
 * whenever the id changes, and takes the title from the matching entry in state.collections. A
 * loaded but empty collection shows a one-line message instead of cards. A tap on a card calls
 * onNavigateDetail with the poem's id.
 */
package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.home.PoemComponents
import collection.CollectionsViewModel
import widgets.TopBars

/** 诗单详情: the poems kept in the collection [collectionId], in the order they were added; a poem opens its detail. */
@Composable
fun CollectionDetailScreen(
    collectionId: String,
    onBack: () -> Unit,
    onNavigateDetail: (String) -> Unit,
    viewModel: CollectionsViewModel = hiltViewModel(),
) {
    // Keyed on collectionId, so a different id reloads, and the same id on recomposition does not.
    LaunchedEffect(collectionId) { viewModel.loadPoems(collectionId) }
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The title is the name of the collection whose id matches. It stays empty until that
    // collection is present in state.collections.
    Scaffold(
        topBar = {
            TopBars.titleBar(state.collections.firstOrNull { it.id == collectionId }?.name.orEmpty(), onBack)
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A null list means the poems are not loaded yet. It shows neither the message nor any
            // cards.
            val poems = state.poems
            // The message appears only for a list that has loaded and is empty, not while loading.
            if (poems != null && poems.isEmpty()) {
                item { Text("这个诗集里还没有诗。") }
            }
            // A null list is treated as empty. Keys are poem ids, which the lazy list requires to
            // be unique.
            items(poems.orEmpty(), key = { it.id }) { poem ->
                PoemComponents.PoemCard(poem, { onNavigateDetail(poem.id) }, null)
            }
        }
    }
}
