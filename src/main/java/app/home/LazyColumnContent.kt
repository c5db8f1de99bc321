/*
 * Fills a LazyListScope with the home list's items, using one of two layouts chosen by whether a
 * theme is present. With a theme, the order is the theme card, an optional intro, the hero card
 * (kind 0), up to two more text lines, theme picks without the hero, and the featured-poet block.
 * Without a theme, the order is the hero card (kind 1), a loading or empty state, the featured
 * poets under a title, issue items without the hero as cards, and a footer once nothing is
 * loading. PullRefreshContent passes an instance to LazyColumn as its content.
 */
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
    val theme: HomeTodayTheme?,
    val heroPoem: Poem?,
    val loadState: HomeUiState,
    val isRefreshing: Boolean,
    val issue: HomeIssue?,
    val itemContent: (Any?, Any?, Any?) -> Unit,
    val onOpenPoem: (Any?) -> Unit,
    val onOpenPoet: (Any?) -> Unit,
    val onReloadTheme: () -> Unit,
    val onOpenPastReports: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val theme = theme
        if (theme != null) {
            // The trimmed subtitle is kept so that later lines repeating it can be dropped.
            val bodyText = theme.subtitle.trim()
            scope.item { HomeComposables.TodayThemeCard(theme) }
            // The intro shows only when it is non-blank after trimming and differs from the
            // subtitle, so subtitle "Rain" with introduction " Rain " shows nothing.
            val introText = theme.introduction?.let { it.trim() }?.takeIf {
                it.isNotEmpty() && it != bodyText
            }
            introText?.let { intro ->
                scope.item { HomeComposables.ThemeText(intro, Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp)) }
            }
            heroPoem?.let { current ->
                scope.item { DateItemContent(0, onOpenPoem, itemContent, issue, current)(this) }
            }
            // Unlike introText, this keeps an intro equal to the subtitle, and a null intro
            // becomes an empty string that the isNotEmpty checks already rule out.
            val introduction = theme.introduction?.let { it.trim() } ?: ""
            // Extra text lines, skipping blanks and repeats of the intro or subtitle
            val textBodies = arrayListOf<String>().apply {
                theme.reasonText.trim()
                    .takeIf { it.isNotEmpty() && it != introduction && it != bodyText }
                    ?.let(::add)
                // The closing line is checked against the list so far, so it is dropped when it
                // equals the reason added just before.
                theme.closing?.let { it.trim() }
                    ?.takeIf { it.isNotEmpty() && !contains(it) && it != introduction }
                    ?.let(::add)
            }
            textBodies.forEach { text ->
                scope.item { HomeComposables.ThemeText(text, Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp)) }
            }
            // The hero poem is removed so it does not appear twice, and with no hero each pick is
            // compared against a null id.
            val picks = theme.picks.filterNot { it.poem.id == heroPoem?.id }
            if (picks.isNotEmpty()) {
                scope.item { PoetryItemContent.readForYouHeader(this) }
                // Keys are poem ids, so the remaining picks must not repeat a poem.
                scope.items(picks.size, key = { index -> picks[index].poem.id }) { index ->
                    PoemListLambda(picks, 1, onOpenPoem)(this, index)
                }
            }

            // The featured-poet block is shown only when there is a first featured poet; the
            // others stand in a row under it.
            loadState.featuredPoets.firstOrNull()?.let { todayPoet ->
                val nearbyPoets = loadState.featuredPoets.drop(1).map { it.poet }
                scope.item { HomeComposables.FeaturedPoetSection(todayPoet, nearbyPoets, onOpenPoet) }
            }

        } else {

            // Without a theme, the main poem card comes first, then the loading or empty state.
            heroPoem?.let { current ->
                scope.item { DateItemContent(1, onOpenPoem, itemContent, issue, current)(this) }
            }

            val isThemeLoading = loadState.isThemeLoading
            val featuredPoets = loadState.featuredPoets
            // This is true whenever neither a load nor a refresh is running, but the when below
            // checks isThemeLoading first, so the loading item takes precedence.
            val hasNoTheme = !loadState.isLoading && !isRefreshing

            when {
                isThemeLoading -> {
                    scope.item { PoetryItemContent.loadingListItem(this) }
                }

                hasNoTheme -> {
                    scope.item { HomeComposables.ThemeEmpty(loadState, onReloadTheme) }
                }
            }

            if (featuredPoets.isNotEmpty()) {
                // The first featured poet's name stands under the title.
                scope.item {
                    Box(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                        PoetryUiUtils.SectionTitle("今日诗人", featuredPoets.firstOrNull()?.poet?.name)
                    }
                }

                // Rows are keyed by poet id, and here the first poet appears both in the title and
                // as the first row.
                scope.items(featuredPoets.size, key = { index -> featuredPoets[index].poet.id }) { index ->
                    Box(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                        HomeComposables.FeaturedPoet(featuredPoets[index], onOpenPoet)
                    }
                }
            }

            // Items with a null poem are dropped here, which lets item.poem!! below hold.
            val picks = issue?.items.orEmpty().filter {
                val poem = it.poem
                poem != null && poem.id != heroPoem?.id
            }
            if (picks.isNotEmpty()) {
                scope.item { PoetryItemContent.recommendHeader(this) }
                // Unlike the theme picks, these rows are keyed by the issue item's id and not by
                // the poem's id.
                scope.items(picks.size, key = { index -> picks[index].id }) { index ->
                    val item = picks[index]
                    Box(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                        // Like the main card's click: the event first, then the poem opens.
                        val onClick = remember(item, itemContent, onOpenPoem) {
                            {
                                // The index counts positions in the filtered picks, not in
                                // issue.items.
                                itemContent(null, item.poem, index)
                                onOpenPoem(item.poem)
                            }
                        }
                        // A blank reason after trimming becomes null.
                        PoemCard(item.poem!!, item.reasonText?.trim()?.ifEmpty { null }, onClick)
                    }
                }
            }

            // Only this no-theme layout gets a footer, and only while neither a load, a theme load
            // nor a refresh is active.
            if (!loadState.isLoading && !loadState.isThemeLoading && !isRefreshing) {
                scope.item { HomeComposables.Footer(onOpenPastReports) }
            }
        }
    }
}
