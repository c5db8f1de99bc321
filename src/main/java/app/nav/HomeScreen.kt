/*
 * Collects HomeViewModel's uiState and derives two things from its issue: the list content and a
 * de-duplicated poem deck. A saved flag picks which of the two layouts fills the gradient Box.
 * Click handlers built here are remembered against their navigation callbacks and passed down;
 * they turn a poem, pick, recommendation or poet into an id for navigation. Two effects run off
 * the state: recommendations are preloaded whenever the issue changes, and an error that appears
 * while an issue exists goes to the snackbar, after which the view model is told to clear it.
 */
package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.GradientBackground
import app.home.HomeViewModel
import app.home.PoetryItemContent
import app.home.PoetryScreenContent
import app.home.PullRefreshContent
import app.home.TodayPoemsContent
import app.home.preloadRecommendations
import app.poetry.model.HomeRecommendation
import app.poetry.model.HomeTodayThemePick
import app.poetry.model.Poem
import app.poetry.ui3.PoetryUiUtils
import java.util.UUID

/**
 * The home tab: the issue's title and the way to the past issues over today's issue in the home
 * parts' list (PullRefreshContent), pulled down to refresh; an error with 重新加载 when the issue
 * can't be loaded. The header's 今日精选 opens today's poems as a deck of cards (TodayPoemsContent),
 * closed by its own header button.
 * [agents] and [poems] are what the graph passes (empty); the issue comes from the view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    agents: List<Any?>,
    poems: List<Poem>,
    onNavigatePoemDetail: (String) -> Unit,
    onNavigateAgentProfile: (String) -> Unit,
    onNavigateFeed: () -> Unit,
    onNavigateRealm: () -> Unit,
    onNavigatePastReport: () -> Unit = {},
    onNavigatePoetProfile: (String) -> Unit = {},
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val issue = state.issue
    val theme = state.todayTheme
    // One session per screen; impressions of each issue shown are recorded under it.
    val sessionId = rememberSaveable { UUID.randomUUID().toString() }
    // Runs again whenever the issue changes; the session id is saveable, so after a configuration
    // change preloading keeps the same session.
    LaunchedEffect(issue) {
        if (issue != null) preloadRecommendations(issue, viewModel, sessionId)
    }
    // The lists hand on a poem, a theme's pick or a recommendation; each opens its poem.
    val openPoem: (Any?) -> Unit = remember(onNavigatePoemDetail) {
        { target ->
            val poem = when (target) {
                is Poem -> target
                is HomeTodayThemePick -> target.poem
                is HomeRecommendation -> target.poem
                else -> null
            }
            // Targets of any other type open nothing.
            poem?.let { onNavigatePoemDetail(it.id) }
        }
    }
    // Handed to the list where it expects a three-argument item handler; it ignores every call.
    val noEvent: (Any?, Any?, Any?) -> Unit = remember { { _, _, _ -> } }
    // A featured poet (today's poet or one of the row) opens the poet's page.
    val openPoet: (Any?) -> Unit = remember(onNavigatePoetProfile) {
        { target ->
            when (target) {
                is app.poetry.model.HomeFeaturedPoet -> onNavigatePoetProfile(target.poet.id)
                is app.poetry.model.Poet -> onNavigatePoetProfile(target.id)
            }
        }
    }
    // Keyed on issue so it reloads the feed for the issue now shown; with no issue it does
    // nothing.
    val reloadTheme: () -> Unit = remember(issue) { { issue?.let(viewModel::loadFeed) } }
    // With an issue on screen, a failed refresh is told once in a snackbar and then cleared.
    val snackbarHostState = remember { SnackbarHostState() }
    // showSnackbar suspends until the snackbar is dismissed, so clearError runs only after that;
    // without an issue the error stays in state and is shown in the list instead.
    LaunchedEffect(state.error, issue != null) {
        val error = state.error
        if (issue != null && error != null) {
            snackbarHostState.showSnackbar("刷新失败：$error")
            viewModel.clearError()
        }
    }

    // The issue's poems, hero first, each once: the pages of the 今日精选 deck.
    val deckPoems = remember(issue) {
        // For example, a hero poem A and items with poems B, A and none give [A, B]; distinctBy
        // keeps the first of each id, and a null issue gives an empty deck.
        issue?.let { listOfNotNull(it.hero?.poem) + it.items.mapNotNull { item -> item.poem } }.orEmpty().distinctBy { it.id }
    }
    // Saved across configuration changes; while the deck has no poems, the column shows even if
    // this is true.
    var deckOpen by rememberSaveable { mutableStateOf(false) }
    val deckStart = rememberUpdatedState(Color(0xFFB5523B))
    val deckEnd = rememberUpdatedState(Color(0xFF3E6B5A))
    // The page count is read through a lambda, so it follows deckPoems as the issue changes.
    val deckPager = rememberPagerState { deckPoems.size }

    Box(modifier = Modifier.fillMaxSize().drawBehind(GradientBackground(Color(0xFFB5523B), Color(0xFF3E6B5A)))) {
        if (deckOpen && deckPoems.isNotEmpty()) {
            // The close lambda clears deckOpen, which brings the column back; the trailing () runs
            // the object that TodayPoemsContent builds.
            TodayPoemsContent(deckStart, deckEnd, deckPager, deckPoems.size > 1, { deckOpen = false }, issue?.title.orEmpty(), deckPoems, openPoem)()
        } else Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 18.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(issue?.title.orEmpty(), modifier = Modifier.weight(1f), fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                TextButton(onClick = onNavigateFeed) { Text("动态") }
                // The deck button shows only when the issue has at least one poem, matching the
                // check that opens the deck.
                if (deckPoems.isNotEmpty()) {
                    IconButton(onClick = { deckOpen = true }) { Icon(Icons.Outlined.AutoAwesome, contentDescription = "今日精选") }
                }
                IconButton(onClick = onNavigatePastReport) { PoetryScreenContent.pastReportsIcon() }
            }
            // Pulling calls requestRefresh, while the error panel's button below calls refresh.
            PullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = viewModel::requestRefresh,
                modifier = Modifier.fillMaxWidth().weight(1f),
            ) {
                val error = state.error
                // The error panel is chosen only when there is no issue; with an issue, an error
                // goes to the snackbar and the content stays.
                when {
                    issue == null && error != null -> Column(
                        modifier = Modifier.fillMaxWidth().padding(24.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Text("今日诗报加载失败")
                        Text(error, style = MaterialTheme.typography.bodySmall)
                        TextButton(onClick = viewModel::refresh) { PoetryItemContent.reloadButtonContent(this) }
                    }
                    // With no issue and no error, the info row shows in place of the content.
                    issue == null -> PoetryItemContent.infoRowContent(this)
                    else -> PullRefreshContent(
                        PoetryUiUtils.topContentPadding().value, theme, issue.hero?.poem, issue, noEvent, openPoem,
                        state, openPoet, state.isRefreshing, reloadTheme, onNavigatePastReport,
                    )(this)
                }
            }
        }
        // Added last in the Box, so it draws above either the deck or the column.
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
