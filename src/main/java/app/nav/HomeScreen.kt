package app.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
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
import app.home.DateItemContent
import app.home.GradientBackground
import app.home.HomeViewModel
import app.home.PoemComponents
import app.home.preloadRecommendations
import app.poetry.model.Poem
import java.util.UUID

/**
 * The home tab: today's issue (its lead poem, today's theme and picks, the recommended poems and
 * featured poets), pulled down to refresh; an error with 重新加载 when the issue can't be loaded.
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
    viewModel: HomeViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val issue = state.issue
    val theme = state.todayTheme
    // One session per screen; impressions of each issue shown are recorded under it.
    val sessionId = rememberSaveable { UUID.randomUUID().toString() }
    LaunchedEffect(issue) {
        if (issue != null) preloadRecommendations(issue, viewModel, sessionId)
    }
    val openPoem: (Any?) -> Unit = remember(onNavigatePoemDetail) { { poem -> (poem as? Poem)?.let { onNavigatePoemDetail(it.id) } } }
    val noEvent: (Any?, Any?, Any?) -> Unit = remember { { _, _, _ -> } }
    val heroPoem = issue?.hero?.poem
    // With an issue on screen, a failed refresh is told once in a snackbar and then cleared.
    val snackbarHostState = remember { SnackbarHostState() }
    LaunchedEffect(state.error, issue != null) {
        val error = state.error
        if (issue != null && error != null) {
            snackbarHostState.showSnackbar("刷新失败：$error")
            viewModel.clearError()
        }
    }

    Box(modifier = Modifier.fillMaxSize().drawBehind(GradientBackground(Color(0xFFB5523B), Color(0xFF3E6B5A)))) {
        PullToRefreshBox(
            isRefreshing = state.isRefreshing,
            onRefresh = viewModel::requestRefresh,
            modifier = Modifier.fillMaxSize(),
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 24.dp)) {
                item {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 18.dp, end = 8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            issue?.issueDate?.let { Text(it, fontSize = 10.sp, color = MaterialTheme.colorScheme.onSurfaceVariant) }
                            Text(issue?.title ?: "微诗 · 今日精选", fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
                        }
                        TextButton(onClick = onNavigatePastReport) { Text("往日诗报") }
                    }
                }
                val error = state.error
                when {
                    issue == null && error != null -> item {
                        Column(
                            modifier = Modifier.fillMaxWidth().padding(24.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            Text("今日诗报加载失败")
                            Text(error, style = MaterialTheme.typography.bodySmall)
                            TextButton(onClick = viewModel::refresh) { Text("  重新加载", fontSize = 14.sp, fontWeight = FontWeight.Bold) }
                        }
                    }
                    issue == null -> item {
                        Box(Modifier.fillMaxWidth().padding(32.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                    }
                }
                if (heroPoem != null) {
                    item(key = "hero") {
                        DateItemContent(if (theme != null) 0 else 1, openPoem, noEvent, issue, heroPoem)(this)
                    }
                    issue.hero?.reasonText?.takeIf { it.isNotBlank() }?.let { reason ->
                        item { Text(reason, modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp), style = MaterialTheme.typography.bodySmall) }
                    }
                }
                if (theme != null) {
                    item {
                        Column(modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text("今日主题 · ${theme.title}", style = MaterialTheme.typography.titleMedium)
                            Text(theme.subtitle.trim())
                            // Each further line is shown only when it adds something not already said.
                            val shown = mutableListOf(theme.subtitle.trim())
                            listOfNotNull(theme.introduction, theme.reasonText, theme.closing).map { it.trim() }.forEach { line ->
                                if (line.isNotEmpty() && line !in shown) {
                                    shown += line
                                    Text(line, style = MaterialTheme.typography.bodyMedium)
                                }
                            }
                        }
                    }
                    // The lead poem is not repeated among the picks.
                    val picks = theme.picks.filterNot { it.poem.id == heroPoem?.id }
                    items(picks, key = { "pick-" + it.poem.id }) { pick ->
                        Column(Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)) {
                            PoemComponents.PoemCard(pick.poem, { onNavigatePoemDetail(pick.poem.id) }, null)
                            pick.recommendation.trim().takeIf { it.isNotEmpty() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        }
                    }
                } else if (issue != null && state.isLoading) {
                    item { Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() } }
                }
                // Items with no poem are skipped, as is the lead poem.
                val recommended = issue?.items.orEmpty().filter { it.poem != null && it.poem.id != heroPoem?.id }
                if (recommended.isNotEmpty()) {
                    item {
                        Text(
                            text = "诗词推荐",
                            modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 4.dp),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                            letterSpacing = 2.sp,
                        )
                    }
                    items(recommended, key = { "item-" + it.id }) { item ->
                        Column(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                            PoemComponents.PoemCard(item.poem, { openPoem(item.poem) }, null)
                            item.reasonText?.takeIf { it.isNotBlank() }?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                        }
                    }
                }
                if (state.featuredPoets.isNotEmpty()) {
                    item {
                        Text("今日诗人", modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 4.dp), fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    }
                    items(state.featuredPoets, key = { "poet-" + it.poet.id }) { featured ->
                        Column(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) {
                            Text(listOfNotNull(featured.poet.name, featured.poet.yearRange).joinToString(" "), style = MaterialTheme.typography.titleSmall)
                            Text(featured.reasonText, style = MaterialTheme.typography.bodySmall)
                            if (featured.highlightPoems.isNotEmpty()) {
                                Text("代表作：" + featured.highlightPoems.joinToString("、"), style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
        SnackbarHost(snackbarHostState, modifier = Modifier.align(Alignment.BottomCenter))
    }
}
