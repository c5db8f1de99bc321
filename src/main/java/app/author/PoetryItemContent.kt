/*
 * Builds the author detail list from the current AuthorDetailState. Because state.value is read
 * while the list is declared, each section can add a different keyed item for its loading, empty
 * or filled case. The header, stats and section headers are added in every case. The works section
 * at the end gets a page loader bound to poetId, so paging goes through the view model.
 */
package app.author

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.model.Poem
import app.poetry.model.Poet

// Author detail list: header, representative works, relations, journey and the paged works section.
internal fun LazyListScope.authorDetailItems(
    poet: Poet,
    onOpenPoem: (Poem) -> Unit,
    state: State<AuthorDetailState>,
    viewModel: AuthorDetailViewModel,
    onOpenGraph: () -> Unit,
    onOpenJourney: () -> Unit,
    poetId: String,
) {
    item(key = "header") { AuthorHeader(poet) }
    item(key = "stats") { AuthorStats(poet) }
    item(key = "rep_header") { RepresentativeHeader(poet, state.value) }
    // Loading is checked first, so the spinner shows even when works already holds items; the
    // empty hint appears only once loading has ended with no works.
    if (state.value.isLoading) {
        item(key = "rep_loading") {
            Box(
                modifier = Modifier.fillMaxWidth().height(120.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator()
            }
        }
    } else if (state.value.works.isEmpty()) {
        item(key = "rep_empty") {
            EmptyHint("还没有作品", "这个诗人的作品会在数据接通后显示。")
        }
    } else {
        item(key = "rep_banner") { RepresentativeBanner(state.value.works, onOpenPoem) }
    }
    item(key = "rel_header") { RelationsHeader(poet, state.value) }
    if (state.value.relations.isNotEmpty()) {
        item(key = "rel_cards") { RelationCards(viewModel, state.value.relations) }
    } else {
        item(key = "rel_empty") { RelationsEmpty() }
    }
    // Added whether or not relations exist, so the full graph link is reachable in every state.
    item(key = "rel_open") {
        ActionLink(text = "展开完整关系图谱", onClick = onOpenGraph, icon = aj.l_2.J())
    }
    // The header, row and map link are added together only when a journey exists; otherwise the
    // whole section is left out.
    if (state.value.journey.isNotEmpty()) {
        item(key = "journey_header") { JourneyHeader(state.value.journey) }
        item(key = "journey_row") { JourneyRow(poet, state.value.journey) }
        item(key = "journey_open") {
            ActionLink(text = "在地图上走一遍", onClick = onOpenJourney, icon = ac.g_2.z())
        }
    }
    item(key = "works_header") { SectionHeader(title = "全部作品") }

    val poetName = poet.name
    val works = state.value.works
    // Binds this screen's poetId so that WorksSection only supplies the page number; poetName and
    // works are captured when the list is built.
    val loadPage: suspend (Int) -> Any = { page -> viewModel.loadWorks(page, poetId) }
    item(key = "__works_section__") {
        WorksSection(poetName, works, loadPage, onOpenPoem)
    }
}
