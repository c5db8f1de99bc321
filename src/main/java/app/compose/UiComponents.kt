package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material.icons.outlined.Flag
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.poetry.model.PeriodKind
import app.poetry.model.PoemHeartHistoryEntry
import app.poetry.model.TimedLyric
import app.poetry.model.WishScenery
import app.poetry.ui.PoemHeartHistoryViewModel
import app.ui.theme.ColorTokens
import coil.compose.AsyncImage
import app.ui3.ProfileItemsContent
import app.ui3.AccountViewModel
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarHost
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.foundation.layout.width

/**
 * The composables of the realm's player (the scenery's background, its lyric lines, the report
 * chip and the generating overlay) and of the poem-heart history (period selector, period cards
 * and the history screen). The rest of this object (icons, reflection and parsing helpers,
 * scroll-bar arithmetic, SQLite schema readers and other screens' composables) stands in
 * UiComponents.library.kt, out of the build.
 */
object UiComponents {
    const val NONE = 0

    /** The plain fill shown where there is neither an image nor a palette. */
    @Composable
    fun EmptyPlaceholder() {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.surfaceVariant))
    }

    /**
     * One period of the poem-heart history. [isCurrent] gives the card a 12% accent fill, a 30%
     * accent border, 18 padding and the 本期 ("this period") badge. entry.hasReport picks the
     * verified mark and the action label.
     */
    @Composable
    fun WeekReportCard(entry: PoemHeartHistoryEntry, isCurrent: Boolean, onClick: () -> Unit) {
        val shape = RoundedCornerShape(24.dp)
        val accent = ColorTokens.accent
        val cardModifier = if (isCurrent) {
            Modifier.fillMaxWidth().background(accent.copy(alpha = 0.12f), shape)
                .border(1.dp, accent.copy(alpha = 0.3f), shape).clickable(onClick = onClick).padding(18.dp)
        } else {
            // The unselected card gets no fill or border.
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 18.dp, vertical = 0.dp)
        }
        Column(cardModifier, verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // 周报 weekly, 月报 monthly, 年报 yearly.
                val label = when (entry.periodKind) {
                    PeriodKind.WEEK -> "周报"
                    PeriodKind.MONTH -> "月报"
                    PeriodKind.YEAR -> "年报"
                }
                Text(label, color = accent, fontSize = 10.sp, fontWeight = FontWeight.Medium, letterSpacing = 2.2.sp)
                if (isCurrent) {
                    Text(
                        "本期", Modifier.background(accent, CircleShape).padding(horizontal = 6.dp, vertical = 2.dp),
                        color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Medium,
                    )
                }
                Spacer(Modifier.weight(1f))
                // The verified mark is drawn only for generated reports, at 70% of the accent.
                if (entry.hasReport) {
                    Icon(Icons.Filled.Verified, null, Modifier.size(14.dp), tint = accent.copy(alpha = 0.7f))
                }
            }
            Text(
                entry.label, color = MaterialTheme.colorScheme.onSurface, fontSize = 26.sp, fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.Serif, maxLines = 1,
            )
            // A null summary shows the placeholder at 60% of the muted colour; a real summary uses
            // 80% of the body colour.
            val summary = entry.summaryPreview
            Text(
                summary ?: "还没写过 · 点开让 Wish 替你记下这一程",
                color = if (summary == null) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
                else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                fontSize = 14.sp, lineHeight = 21.sp, fontFamily = FontFamily.Serif, maxLines = 3,
            )
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
                // 翻阅 ("browse") for generated reports; 生成这一程 ("generate this period") otherwise.
                Text(if (entry.hasReport) "翻阅" else "生成这一程", color = accent, fontSize = 12.sp, fontWeight = FontWeight.Light)
                Icon(Icons.AutoMirrored.Outlined.ArrowForward, null, Modifier.size(16.dp), tint = accent)
            }
        }
    }

    /** 周 week, 月 month, 年 year, in this fixed order. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PeriodSelector(selectedPeriod: PeriodKind, onPeriodSelected: (PeriodKind) -> Unit, modifier: Modifier) {
        val periods = listOf(PeriodKind.WEEK to "周", PeriodKind.MONTH to "月", PeriodKind.YEAR to "年")
        SingleChoiceSegmentedButtonRow(modifier) {
            periods.forEachIndexed { index, (period, label) ->
                SegmentedButton(
                    selected = period == selectedPeriod,
                    onClick = { onPeriodSelected(period) },
                    shape = SegmentedButtonDefaults.itemShape(index, periods.size),
                ) { Text(label) }
            }
        }
    }

    /**
     * The lines of the poem, the current one highlighted; a tap on a line seeks to it. The list
     * scrolls to the current line whenever it changes. It has 28 on each side, 40 plus
     * [topPadding] at the top and 290 after the last line.
     */
    @Composable
    fun PoemLyricList(
        title: String?, meta: String?, lines: List<String>, notes: List<String>, showNotes: Boolean, focusMode: Boolean,
        currentIndex: Int?, backgroundColor: Color, onSeek: (Int) -> Unit, topPadding: Float,
    ) {
        val listState = rememberLazyListState()
        LaunchedEffect(currentIndex) {
            if (currentIndex != null) listState.animateScrollToItem(currentIndex + 1)
        }
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(start = 28.dp, top = (40f + topPadding).dp, end = 28.dp, bottom = 290.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            item {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    if (title != null) Text(title, color = Color.White, fontSize = 24.sp, fontFamily = FontFamily.Serif)
                    if (meta != null) Text(meta, color = Color.White.copy(alpha = 0.7f), fontSize = 13.sp)
                }
            }
            itemsIndexed(lines) { index, line ->
                val current = index == currentIndex
                // In focus mode only the current line stays bright.
                val alpha = if (current || (!focusMode && currentIndex == null)) 1f else if (focusMode) 0.3f else 0.6f
                Column(Modifier.clickable { onSeek(index) }, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        line, color = Color.White.copy(alpha = alpha), fontSize = if (current) 22.sp else 19.sp,
                        fontFamily = FontFamily.Serif, textAlign = TextAlign.Center,
                    )
                    val note = notes.getOrNull(index)
                    if (showNotes && !note.isNullOrBlank()) {
                        Text(note, color = Color.White.copy(alpha = 0.6f), fontSize = 12.sp, textAlign = TextAlign.Center)
                    }
                }
            }
        }
    }

    /**
     * The scenery's player: background, lyric list, report chip and generating overlay. The lines
     * come from the timed lyrics, else from the poem's excerpt split on '\n'. The current line is
     * set only while playing: the latest timing already started (with a 0.15 s lead), else the
     * position's share of the duration.
     */
    @Composable
    fun PoemPlayerContent(
        scenery: WishScenery?, isPlaying: Boolean, positionMs: Long, durationMs: Long, timings: List<TimedLyric>,
        isGenerating: Boolean, generatingText: String, onReportIssue: () -> Unit, onSeekToMs: (Long) -> Unit,
        modifier: Modifier = Modifier, topPadding: Float, showNotes: Boolean, focusMode: Boolean,
    ) {
        val lines = remember(scenery) {
            scenery?.timedLyrics?.map { it.text }?.filter { it.isNotBlank() }?.takeIf { it.isNotEmpty() }
                ?: (scenery?.poemExcerpt ?: "").split('\n').map { it.trim() }.filter { it.isNotEmpty() }
        }
        // 佚名 ("anonymous") stands in for a missing author.
        val meta = scenery?.let { listOfNotNull(it.poemDynasty, it.poemAuthor ?: "佚名").joinToString(" · ") }
        val lineCount = lines.size
        val currentIndex: Int? = if (isPlaying && lineCount > 0) {
            val positionSec = positionMs / 1000.0
            if (timings.isNotEmpty()) {
                timings.filter { it.start <= positionSec + 0.15 }.maxByOrNull { it.start }?.line?.coerceIn(0, lineCount - 1)
            } else if (durationMs > 0L) {
                (positionSec / (durationMs / 1000.0) * lineCount).toInt().coerceIn(0, lineCount - 1)
            } else null
        } else null
        val palette = scenery?.lightEffect?.palette.orEmpty()
        val backgroundColor = palette.firstOrNull()?.let { Color(it) } ?: Color(4279110408L)
        Box(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
            PoemBackground(scenery?.imageUrl, palette.map { Color(it) })
            PoemLyricList(
                scenery?.poemTitle, meta, lines, emptyList(), showNotes, focusMode, currentIndex, backgroundColor,
                onSeek = { index ->
                    // A line seeks to its timing, else to its share of the duration.
                    val timing = timings.firstOrNull { it.line == index }
                    onSeekToMs(if (timing != null) (timing.start * 1000).toLong() else durationMs * index / lineCount.coerceAtLeast(1))
                },
                topPadding = topPadding,
            )
            // The report chip appears only when the scenery has an image.
            if (!scenery?.imageUrl.isNullOrBlank()) {
                OfflineNotice(onReportIssue, Modifier.align(Alignment.TopEnd).padding(top = 12.dp, end = 18.dp))
            }
            if (isGenerating) GeneratingOverlay(generatingText)
        }
    }

    /** The report chip: "something seems off here". */
    @Composable
    fun OfflineNotice(onClick: () -> Unit, modifier: Modifier) {
        Row(
            modifier.background(Color.Black.copy(alpha = 0.5f), CircleShape).clickable(onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(Icons.Outlined.Flag, null, Modifier.size(11.dp), tint = Color.White)
            Text("这里好像不对", color = Color.White, fontSize = 9.sp)
        }
    }

    /**
     * An image URL wins and gets a 22%-to-62% black gradient over it. Otherwise a palette becomes
     * a full gradient, and with neither the EmptyPlaceholder fill is drawn.
     */
    @Composable
    fun PoemBackground(imageUrl: String?, palette: List<Color>) {
        Box(Modifier.fillMaxSize()) {
            if (!imageUrl.isNullOrBlank()) {
                AsyncImage(model = imageUrl, contentDescription = null, modifier = Modifier.fillMaxSize())
                Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(Color.Black.copy(alpha = 0.22f), Color.Black.copy(alpha = 0.62f)))))
            } else if (palette.size > 1) {
                Box(Modifier.fillMaxSize().background(Brush.verticalGradient(palette)))
            } else {
                EmptyPlaceholder()
            }
        }
    }

    /** Covers the whole area at 92% while an image is made. */
    @Composable
    fun GeneratingOverlay(message: String) {
        Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background.copy(alpha = 0.92f)), contentAlignment = Alignment.Center) {
            Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(Modifier.size(36.dp))
                Text(message, color = MaterialTheme.colorScheme.onBackground, fontSize = 14.sp, fontFamily = FontFamily.Serif)
                // Reads roughly "About one minute · you can look away from the screen".
                Text("约 一 分 钟 · 你 可以 先 不 看 屏幕", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
            }
        }
    }

    /**
     * The poem-heart history (追光纪): the period selector, then the periods of that kind, newest
     * first, the first one as the current period. A period opens its report through [onOpenReport]
     * (kind, period start).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ReportScreen(onBack: () -> Unit, onOpenReport: (String, String) -> Unit, viewModel: PoemHeartHistoryViewModel = hiltViewModel()) {
        val state by viewModel.state.collectAsState()
        val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                LargeTopAppBar(
                    title = { Text("追光纪", fontFamily = FontFamily.Serif) },
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "返回") } },
                    scrollBehavior = scrollBehavior,
                )
            },
            containerColor = Color.Transparent,
        ) { padding ->
            LazyColumn(
                Modifier.fillMaxSize().padding(padding),
                contentPadding = PaddingValues(horizontal = 20.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                item { PeriodSelector(state.kind, viewModel::selectKind, Modifier.fillMaxWidth()) }
                when {
                    state.isLoading -> item { Box(Modifier.fillMaxWidth().padding(32.dp), Alignment.Center) { CircularProgressIndicator() } }
                    state.error != null -> item { Text(state.error!!, color = MaterialTheme.colorScheme.error, fontSize = 14.sp) }
                    else -> itemsIndexed(state.entries) { index, entry ->
                        WeekReportCard(entry, isCurrent = index == 0, onClick = { onOpenReport(entry.periodKind.value, entry.periodStart) })
                    }
                }
            }
        }
    }

    /**
     * One row of a settings card: icon, label, value and, on a clickable row, a trailing chevron;
     * the whole row takes the click.
     */
    @Composable
    fun StatRow(icon: ImageVector, text: String, value: String, isNegative: Boolean = true, onClick: () -> Unit) {
        val clickable = isNegative
        val base = Modifier
        val gap = 12.dp
        // Only a clickable row gets the click handler and, further down, the trailing icon
        // after a 6-unit gap.
        Row(
            Modifier.fillMaxWidth()
                .then(if (clickable) base.clickable(onClick = onClick) else base)
                .padding(horizontal = 14.dp, vertical = gap),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val colors = MaterialTheme.colorScheme
            Icon(icon, null, tint = colors.onSurfaceVariant)
            Spacer(base.width(gap))
            Text(text, Modifier.weight(1f), fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Text(value, color = colors.onSurfaceVariant, fontSize = 13.sp)
            if (clickable) {
                Spacer(base.width(6.dp))
                Icon(Icons.Outlined.ChevronRight, null, tint = colors.onSurfaceVariant)
            }
        }
    }

    /**
     * 账号关联: the signed-in user's name, bound phone and WeChat binding (ProfileItemsContent)
     * over AccountViewModel, taken from the nearest ViewModelStoreOwner unless one is handed in;
     * the state's error shows in the snackbar.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AccountBindingScreen(
        onBack: () -> Unit,
        onBindPhone: () -> Unit,
        onAccountBinding: () -> Unit,
        modifier: AccountViewModel? = null,
    ) {
        val viewModel = modifier ?: hiltViewModel<AccountViewModel>()
        val state = viewModel.state.collectAsState()
        // The snackbar host state is created on the first composition only and reused afterwards.
        val snackbarHostState = remember { SnackbarHostState() }
        val message = state.value.error
        LaunchedEffect(message) {
            if (message != null) snackbarHostState.showSnackbar(message)
        }
        val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                TopAppBar(
                    title = { Text("账号关联") },
                    navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Outlined.ArrowBack, "返回") } },
                    scrollBehavior = scrollBehavior,
                )
            },
            snackbarHost = { SnackbarHost(snackbarHostState) },
        ) { padding ->
            LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                item { ProfileItemsContent(onBindPhone, onAccountBinding, state) }
            }
        }
    }
}

