/*
 * Shows a horizontal pager of past report dates taken from the view model's state, and loads the
 * issue for whichever date is on screen. The current page's date is formatted into a key. That
 * key, and whether the reports map lacks it, drive an effect that asks the view model to load the
 * date. Page 0 is the first date in the list, so 前一天 moves to a higher index and 后一天 moves back
 * toward 0.
 */
package app.nav

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.home.DatePagerPage
import app.home.PoemDates
import app.home.ReportViewModel
import app.poetry.model.Poem
import kotlinx.coroutines.launch

/**
 * 往日诗报: one page per date from yesterday back; the page shown loads its date's issue.
 * 前一天 goes to an earlier date and 后一天 to a later one. [recentPoems] is what the graph passes
 * (empty).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PastReportScreen(
    recentPoems: List<Poem>,
    onNavigatePoemDetail: (String) -> Unit,
    onNavigatePoetProfile: (String) -> Unit,
    onBack: () -> Unit,
    viewModel: ReportViewModel = hiltViewModel(),
) {
    val stateHolder = viewModel.stateFlow.collectAsState()
    val dates = stateHolder.value.dates
    // The page count is the length of the date list; with an empty list there are no pages.
    val pagerState = rememberPagerState { dates.size }
    val scope = rememberCoroutineScope()
    // getOrNull keeps an empty or shorter list from throwing; with no date there is no key, so
    // nothing loads and the date label is empty.
    val date = dates.getOrNull(pagerState.currentPage)
    val dateKey = date?.let(PoemDates::formatDateKey)
    // True only when there is a key and the reports map has no entry for it, e.g. before that
    // date's first load.
    val reportMissing = dateKey != null && stateHolder.value.reports[dateKey] == null
    // The page shown is loaded; a retry clears its report, which loads it again.
    LaunchedEffect(dateKey, reportMissing) {
        if (dateKey != null) viewModel.loadDate(dateKey)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("往日诗报") },
                navigationIcon = { TextButton(onClick = onBack) { Text("返回") } },
            )
        },
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(top = padding.calculateTopPadding())) {
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                // Enabled only below the last index: with 5 dates, pages 0 to 3 can go to an
                // earlier date and page 4 cannot.
                TextButton(
                    onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                    enabled = pagerState.currentPage < dates.size - 1,
                ) { Text("前一天") }
                Text(dateKey.orEmpty(), modifier = Modifier.weight(1f))
                // Enabled above page 0, the first date in the list.
                TextButton(
                    onClick = { scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) } },
                    enabled = pagerState.currentPage > 0,
                ) { Text("后一天") }
            }
            // The page content is rebuilt only when the dates, padding, view model or state holder
            // change; the detail callback is the one captured at the last rebuild.
            val page = remember(dates, padding, viewModel, stateHolder) {
                DatePagerPage(dates, padding, viewModel, onNavigatePoemDetail, stateHolder)
            }
            // Each page calls the built content with the pager scope and its own index.
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { index ->
                page(this, index)
            }
        }
    }
}
