/*
 * Adds the detail list's items in a fixed order. The header comes first, then a refresh banner if
 * there are poems, then the related-poets title and row if any exist. Last come the works title
 * and one item holding all poem cards.
 */
package app.poetry3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State as ComposeState
import app.poetry.ui3.PoetryUiUtils
import app.poetry.model.Poem

fun LazyListScope.PoetDetailContent(
    onPoemClick: (Poem) -> Unit,
    category: String,
    poetId: Long,
    uiState: ComposeState<State>,
    tag: String,
    onPoetClick: (String) -> Unit,
    viewModel: PoetryViewModel,
) {
    item(key = "header") {
        PoetryUiUtils.RelatedPoetSectionHeader(category, poetId, uiState)
    }
    if (uiState.value.poems.isNotEmpty()) {
        item(key = "rep_banner") { PoetryUiUtils.RefreshPoemsButton(tag, onPoemClick, uiState) }
    }

    if (uiState.value.relatedPoets.isNotEmpty()) {
        item(key = "poets_header") { SectionTitleContent.RELATED_POETS() }
        item(key = "poets_row") {
            PoetryUiUtils.TopPoetsRow(poetId, onPoetClick, uiState)
        }
    }

    item(key = "works_header") { SectionTitleContent.ALL_WORKS() }
    // The poems list is captured when the items are declared. loadPage sends later pages straight
    // to the view model's fetchPoems, which does not update the state.
    val poems = uiState.value.poems
    item(key = "__works_section__") {
        PoetryUiUtils.PoemCardList(
            poems = poems,
            loadPage = { page: Int -> viewModel.fetchPoems(tag, category, page) },
            onPoemClick = onPoemClick,
        )
    }
}
