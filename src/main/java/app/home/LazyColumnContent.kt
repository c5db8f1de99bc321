package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.components.PoemCard
import app.poetry.model.HomeIssue
import app.poetry.model.HomeTodayTheme
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils

class LazyColumnContent(
    val header: HomeTodayTheme?,
    val area: Poem?,
    val loadState: HomeUiState,
    val isLoading: Boolean,
    val filters: HomeIssue?,
    val itemContent: (Any?, Any?, Any?) -> Unit,
    val onRefresh: (Any?) -> Unit,
    val onItemClick: (Any?) -> Unit,
    val emptyContent: () -> Unit,
    val footer: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(e: LazyListScope) {
        val drawer = header
        if (drawer != null) {
            val bodyText = drawer.subtitle.trim()
            e.item { HomeComposables.TodayThemeCard(drawer) }
            val introText = drawer.introduction?.let { it.trim() }?.takeIf {
                // Intro is shown only when non-empty and different from the subtitle text, so the
                // same line never appears twice in a row.
                it.isNotEmpty() && it != bodyText
            }
            introText?.let { intro ->
                e.item { HomeComposables.ThemeText(intro, Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp)) }
            }
            area?.let { current ->
                e.item { DateItemContent(0, onRefresh, itemContent, filters, current)(this) }
            }
            // A missing introduction becomes "" here so the comparisons below still work; empty
            // strings are already filtered out separately.
            val introduction = drawer.introduction?.let { it.trim() } ?: ""
            // Extra text lines, skipping blanks and repeats of the intro or subtitle
            val textBodies = arrayListOf<String>().apply {
                drawer.reasonText.trim()
                    .takeIf { it.isNotEmpty() && it != introduction && it != bodyText }
                    ?.let(::add)
                // The closing line is checked against the list so far, so it is dropped when it
                // equals the reason added just before.
                drawer.closing?.let { it.trim() }
                    ?.takeIf { it.isNotEmpty() && !contains(it) && it != introduction }
                    ?.let(::add)
            }
            textBodies.forEach { text ->
                e.item { HomeComposables.ThemeText(text, Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp)) }
            }
            // The poem already shown as the main card is removed from the picks; if nothing
            // remains, neither the header nor the row is emitted.
            val picks = drawer.picks.filterNot { it.poem.id == area?.id }
            if (picks.isNotEmpty()) {
                e.item { PoetryItemContent.readForYouHeader(this) }
                e.items(picks.size, key = { index -> picks[index].poem.id }) { index ->
                    PoemListLambda(picks, 1, onRefresh)(this, index)
                }
            }

            // The featured-poet block is shown only when there is a first featured poet; the
            // others stand in a row under it.
            loadState.featuredPoets.firstOrNull()?.let { todayPoet ->
                val nearbyPoets = loadState.featuredPoets.drop(1).map { it.poet }
                e.item { HomeComposables.FeaturedPoetSection(todayPoet, nearbyPoets, onItemClick) }
            }

        } else {

            // Without a header, the main poem card comes first, then the loading or empty state.
            area?.let { current ->
                e.item { DateItemContent(1, onRefresh, itemContent, filters, current)(this) }
            }

            val isThemeLoading = loadState.isThemeLoading
            val featuredPoets = loadState.featuredPoets
            // Both the screen's loading flag and the state's loading flag must be false before the
            // empty content may show.
            val hasNoTheme = !loadState.isLoading && !isLoading

            // The loading indicator wins over the empty state; when both loading flags are set,
            // neither branch draws anything.
            when {
                isThemeLoading -> {
                    e.item { PoetryItemContent.errorListItem(this) }
                }

                hasNoTheme -> {
                    e.item { HomeComposables.ThemeEmpty(loadState, emptyContent) }
                }
            }

            if (featuredPoets.isNotEmpty()) {
                // The first featured poet's name stands under the title.
                e.item {
                    Box(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                        PoetryUiUtils.SectionTitle("今日诗人", featuredPoets.firstOrNull()?.poet?.name)
                    }
                }

                e.items(featuredPoets.size, key = { index -> featuredPoets[index].poet.id }) { index ->
                    Box(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                        HomeComposables.FeaturedPoet(featuredPoets[index], onItemClick)
                    }
                }
            }

            // Items with a null poem are skipped, as is the poem already shown as the main card.
            val picks = filters?.items.orEmpty().filter {
                val poem = it.poem
                poem != null && poem.id != area?.id
            }
            if (picks.isNotEmpty()) {
                e.item { PoetryItemContent.recommendHeader(this) }
                e.items(picks.size, key = { index -> picks[index].id }) { index ->
                    val item = picks[index]
                    Box(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                        // Like the main card's click: the event first, then the poem opens.
                        val onClick = remember(item, itemContent, onRefresh) {
                            {
                                itemContent(null, item.poem, index)
                                onRefresh(item.poem)
                            }
                        }
                        PoemCard(item.poem!!, item.reasonText?.trim()?.ifEmpty { null }, onClick)
                    }
                }
            }

            // The footer appears only when all three loading flags are false, so it never sits
            // under a loading indicator.
            if (!loadState.isLoading && !loadState.isThemeLoading && !isLoading) {
                e.item { HomeComposables.Footer(footer) }
            }
        }
    }
}
