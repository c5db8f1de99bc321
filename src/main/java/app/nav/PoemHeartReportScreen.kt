/*
 * Shows a period report in a lazy list: a period selector first, then either one status item or
 * the report's sections. The view model owns the state. The selector calls selectKind with the new
 * kind, and when a periodStart is passed in, an effect selects the kind parsed from [kind]
 * together with that start. The body takes the first matching case in this order: loading, pro
 * required, error, envelope. If none matches, only the selector shows. Sections have stable keys.
 */
package app.nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.outlined.History
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.UiComponents
import app.poetry.model.PeriodKind
import app.poetry.ui.ReportSectionItem
import app.poetry.ui.ReportViewModel
import app.ui.theme.ColorTokens

/**
 * The poem-heart report (愿心报告) of a period: its label, the reading report, keywords, favourite
 * poets and poems, the golden quote and the summary, for the period [kind] picks (周/月/年). Given
 * a [periodStart] (a period opened from the history), that period is shown. A user without pro
 * sees the pro prompt the server's 402 leads to; [onNavigateHistory] opens the history.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PoemHeartReportScreen(
    onNavigateBack: () -> Unit,
    onNavigateDetail: (String) -> Unit,
    kind: String? = null,
    periodStart: String? = null,
    onNavigateHistory: () -> Unit = {},
    viewModel: ReportViewModel = hiltViewModel(),
) {
    // Every branch below reads this value; each new state emitted recomposes the list.
    val state by viewModel.state.collectAsState()
    // Keyed on both arguments, so opening a different history period selects again; without a
    // periodStart nothing is requested here.
    LaunchedEffect(kind, periodStart) {
        if (periodStart != null) viewModel.selectKind(PeriodKind.fromValue(kind), periodStart)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("愿心报告", fontFamily = FontFamily.Serif) },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "返回") } },
                actions = { IconButton(onClick = onNavigateHistory) { Icon(Icons.Outlined.History, "追光纪") } },
            )
        },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(22.dp),
        ) {
            item {
                // The selector passes only the kind, so picking a kind calls selectKind without a
                // period start.
                UiComponents.PeriodSelector(state.selectedKind, { viewModel.selectKind(it) }, Modifier.fillMaxWidth().padding(horizontal = 24.dp))
            }
            val envelope = state.envelope
            // proRequired is tested before error, so a state that sets both shows the prompt
            // rather than the error styling.
            when {
                state.isLoading -> item { Box(Modifier.fillMaxWidth().padding(32.dp), Alignment.Center) { CircularProgressIndicator() } }
                // The pro prompt: the message the server's 402 becomes.
                state.proRequired -> item {
                    Column(Modifier.fillMaxWidth().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        // The prompt's text is state.error; when that is null, the prompt is
                        // empty.
                        Text(state.error.orEmpty(), fontSize = 18.sp, fontFamily = FontFamily.Serif, textAlign = TextAlign.Center)
                    }
                }
                state.error != null -> item {
                    // state is a delegated property, so no smart cast applies, and !! restates
                    // what this branch's condition already checked.
                    Text(state.error!!, Modifier.padding(24.dp), color = MaterialTheme.colorScheme.error)
                }
                envelope != null -> {
                    val report = envelope.report
                    item("period") {
                        Column(Modifier.padding(horizontal = 24.dp)) {
                            Text(envelope.period.label, fontSize = 26.sp, fontFamily = FontFamily.Serif)
                            // With stats of 12 poems, 3 bookmarks and 5 summons this reads "读 12 首
                            // · 藏 3 首 · 召唤 5 次".
                            Text(
                                "读 ${report.stats.poems} 首 · 藏 ${report.stats.bookmarks} 首 · 召唤 ${report.stats.summons} 次",
                                color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp,
                            )
                        }
                    }
                    // ReportSectionItem(report, n) returns content that is invoked with the item
                    // scope; this list uses 0 for reading, 1 for keywords, 2 for poets and 3 for
                    // summary.
                    item("reading") { ReportSectionItem(report, 0)(this) }
                    // Keywords, poets, poems and the quote are added only when present.
                    if (report.keywords.isNotEmpty()) item("keywords") { ReportSectionItem(report, 1)(this) }
                    if (report.favoritePoets.isNotEmpty()) item("poets") { ReportSectionItem(report, 2)(this) }
                    if (report.favoritePoems.isNotEmpty()) item("poems") {
                        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            Text("心仪的诗", color = ColorTokens.accent, fontSize = 13.sp, letterSpacing = 2.sp)
                            // Each favourite poem opens its detail by poemId; a null author leaves
                            // only the title, e.g. "《静夜思》 ".
                            report.favoritePoems.forEach { poem ->
                                Text(
                                    "《${poem.title}》 ${poem.author.orEmpty()}",
                                    Modifier.clickable { onNavigateDetail(poem.poemId) }, fontSize = 16.sp, fontFamily = FontFamily.Serif,
                                )
                            }
                        }
                    }
                    report.goldenQuote?.let { quote ->
                        item("quote") {
                            // Clickable only when the quote names a poem; a quote without a poemId
                            // stays plain text.
                            Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp).clickable(enabled = quote.poemId != null) {
                                quote.poemId?.let(onNavigateDetail)
                            }) {
                                Text("「${quote.text}」", fontSize = 20.sp, fontFamily = FontFamily.Serif)
                                // A missing author or title prints as empty, so a quote with
                                // neither shows "—— 《》".
                                Text("—— ${quote.author.orEmpty()}《${quote.title.orEmpty()}》", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                            }
                        }
                    }
                    // Reading and summary are always added once an envelope exists, with summary
                    // last.
                    item("summary") { ReportSectionItem(report, 3)(this) }
                }
            }
        }
    }
}
