/*
 * Renders one of three layouts from a single read of the UI state: a centred loading hint, a
 * centred error text, or a scrolling list filled by PoetDetailContent with BottomOverlay drawn
 * over it. The State holder itself is passed down, so the list items read the state on their own.
 */
package app.poetry3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State as ComposeState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import insets.bottomBarHeight
import insets.navigationBarsHeight
import app.poetry.ui3.LoadingHint
import app.poetry.widget.BottomOverlay
import app.poetry.model.Poem

@Composable
fun PoetBody(
    padding: PaddingValues,
    uiState: ComposeState<State>,
    tag: String,
    category: String,
    poetId: Long,
    onPoemClick: (Poem) -> Unit,
    onPoetClick: (String) -> Unit,
    viewModel: PoetryViewModel,
) {
    val state = uiState.value
    when {
        // The loading hint shows only while no poems are present. Loading with poems already
        // present falls through to the list.
        state.isLoading && state.poems.isEmpty() -> {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                LoadingHint("正在整理「$tag」")
            }
        }

        // This is checked after the loading case, so while a load is running the error is not
        // shown. Once poems exist, the error is never shown.
        state.poems.isEmpty() && state.error != null -> {
            Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(state.error ?: "加载失败", color = MaterialTheme.colorScheme.error)
            }
        }

        else -> {
            Box(Modifier.fillMaxSize().padding(padding)) {
                // The bottom padding adds the bottom bar height, 40 dp and the navigation bar
                // height, so the last item can scroll above those bars.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = bottomBarHeight() + 40.dp + navigationBarsHeight(),
                    ),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                ) {
                    PoetDetailContent(onPoemClick, category, poetId, uiState, tag, onPoetClick, viewModel)
                }
                // It is declared after the list inside the Box, so it draws on top of the list at
                // its bottom edge.
                BottomOverlay(Modifier.align(Alignment.BottomCenter))
            }
        }
    }
}
