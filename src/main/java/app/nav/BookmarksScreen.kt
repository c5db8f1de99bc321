/*
 * Shows 我的收藏 as a list of poem cards. On entry it asks LibraryViewModel to load the bookmarks and
 * collects bookmarkedPoems. A non-empty savedPoems from the caller takes the place of the loaded
 * list. A tap on a card calls onNavigateDetail with that poem's id.
 */
package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.PoemComponents
import app.poem.LibraryViewModel
import app.poetry.model.Poem
import widgets.TopBars

/** 我的收藏: [savedPoems], else the signed-in user's bookmarked poems, newest first; a poem opens its detail. */
@Composable
fun BookmarksScreen(
    savedPoems: List<Poem>,
    onBack: () -> Unit,
    onNavigateDetail: (String) -> Unit,
    viewModel: LibraryViewModel = hiltViewModel(),
) {
    // Keyed on Unit, so the load runs each time the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.loadBookmarks() }
    val loaded by viewModel.bookmarkedPoems.collectAsState()
    Scaffold(
        topBar = {
            TopBars.titleBar("我的收藏", onBack)
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // A non-empty savedPoems wins outright and the loaded list is ignored. While loaded is
            // still null it counts as empty. For example, empty savedPoems with nothing loaded yet
            // gives an empty list, with no spinner or message.
            val poems = savedPoems.ifEmpty { loaded.orEmpty() }
            // Keying by id keeps each row's state with its poem when the list changes. Lazy lists
            // require keys to be unique, so two poems with the same id cannot both be shown.
            items(poems, key = { it.id }) { poem ->
                PoemComponents.PoemCard(poem, { onNavigateDetail(poem.id) }, null)
            }
        }
    }
}
