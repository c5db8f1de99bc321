/*
 * Renders the tune-browsing screen and the paged post feed, and converts a poet-graph transfer
 * object into the app's graph model. PoetryScreen collects WordListViewModel's uiState and hands
 * it to CipaiList inside a pull-to-refresh box whose gesture calls viewModel.refresh. CipaiList
 * shows either EmptyCipaiPlaceholder or a lazy list made of an optional featured block
 * (TagGroupList) and then one section for each character count. PoemTabScreen reads three streams:
 * FeedViewModel's selected filter, FeedViewModel's paged posts and RecitationViewModel's player
 * state, which playbackLabel turns into status text. Its like and bookmark callbacks write toggled
 * values into viewModel.postOverrides, and loadPoetGraph fetches an ego graph and converts it with
 * toPoetGraph.
 */
package app.poetry.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.MenuBook
import androidx.compose.material.icons.outlined.LocalFireDepartment
import androidx.compose.material.icons.outlined.PlayCircle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.Player
import app.feed.FeedPlayback
import app.nav.PoemPlaybackAction
import androidx.paging.compose.collectAsLazyPagingItems
import app.feedui.FeedViewModel
import app.feedui.PostListItems
import app.feedui.PostListSeparator
import app.feedui.PostOverride
import androidx.paging.LoadState
import app.poems.ui.HomeUiState
import app.poems.ui.WordListViewModel
import app.poetry.model.CipaiSummary
import app.poetry.model.FeedFilter
import app.poetry.model.FeedPost
import components.CipaiChip
import insets.bottomBarHeight
import insets.navigationBarsHeight
import theme.AccentColor
import theme.HighlightColor
import theme.TitleFontFamily
import app.dynasty.Dynasty
import app.poetry.model.PoetGraph
import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import app.poetry.model.PoetRelationType
import com.lannelio.poetry.data.model.PoetGraphDto
import recitation.RecitationViewModel

// The rest of this file, as it came, stands in LoadingStates.library.kt (out of the build): library
// leftovers and the app composables of screens not built yet. Each screen that is built moves its
// own pieces back here.

// ── Cipai list ──────────────────────────────────────────────────────────────────

@Composable
fun CharCountRow(
    charCount: Int,
    selectedWordCount: Int,
) {
    // Heading of one character-count section. It draws a thin accent bar, then the count as text,
    // then the number of tunes in the section, all laid out in one full-width row over a
    // 96%-opaque background.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.96f))
                .padding(horizontal = 2.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(modifier = Modifier.width(3.dp).height(16.dp).background(AccentColor))

        // The table has eleven entries, so only counts 0 through 10 have a table form, and the
        // bounds check below uses hanziChars.size as its limit.
        val hanziChars = listOf("零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

        // Counts from 0 to 10 take their table entry with 字 appended directly, so 5 gives
        // hanziChars[5] followed by 字. Any other count, including a negative one, falls back to
        // digits with a space, so 12 gives "12 字".
        val charText =
            if (charCount >= 0 && charCount < hanziChars.size) {
                "${hanziChars[charCount]}字"
            } else {
                "$charCount 字"
            }

        Text(
            text = charText,
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
        )
        // selectedWordCount is the number of tunes in this section. CipaiList passes cipais.size
        // for it.
        Text(
            text = "· $selectedWordCount 个词牌",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * Chooses between the placeholder and the list using HomeUiState. The placeholder appears only
 * when the state is empty and no load is running. An empty state during a load therefore renders
 * the empty LazyColumn instead of flashing the placeholder text.
 */
@Composable
fun CipaiList(
    state: HomeUiState,
    onPickCipai: (CipaiSummary) -> Unit,
) {
    if (state.isEmpty && !state.isLoading) {
        EmptyCipaiPlaceholder()
        return
    }
    // The bottom content padding adds the navigation bar height, the bottom bar height and 12dp,
    // so the last section can scroll up past both bars.
    val barPadding = bottomBarHeight() + 12.dp
    val bottomPadding = navigationBarsHeight() + barPadding
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp, bottom = bottomPadding),
        verticalArrangement = Arrangement.spacedBy(24.dp),
    ) {
        // The featured block is left out when there are no featured tunes. Its key "featured"
        // cannot clash with the section keys, which all begin with "group-".
        if (state.featured.isNotEmpty()) {
            item(key = "featured") { TagGroupList(state.featured, onPickCipai) }
        }
        // One section a character count: its heading, then its tunes two a row.
        state.groups.forEach { (charCount, cipais) ->
            item(key = "group-$charCount") {
                // Each section is one lazy item keyed by its character count. LazyColumn requires
                // unique keys, so state.groups must not repeat a count.
                Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    CharCountRow(charCount, cipais.size)
                    // chunked(2) yields pairs, plus one single at the end when the count is odd.
                    // For example, five tunes give rows of 2, 2 and 1.
                    cipais.chunked(2).forEach { pair ->
                        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                            pair.forEach { cipai ->
                                CipaiChip(cipai.name, cipai.poemCount, Modifier.weight(1f), onClick = { onPickCipai(cipai) })
                            }
                            // With one chip in the row, the Spacer takes the second weight share,
                            // just as TagGroupList does.
                            if (pair.size == 1) Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun EmptyCipaiPlaceholder() {
    // verticalScroll makes this otherwise static content scrollable. That lets a pull gesture
    // reach the PullToRefreshBox around CipaiList through nested scrolling, which is what the hint
    // text asks the user to do.
    Box(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopCenter,
    ) {
        Column(
            modifier = Modifier.padding(start = 32.dp, top = 60.dp, end = 32.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.MenuBook,
                contentDescription = null,
                modifier = Modifier.size(44.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = "暂无词牌",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = TitleFontFamily,
            )
            Text(
                text = "数据可能还没拉到。下拉刷新试试。",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 13.sp,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * The top bar has only a back button. The pinned scroll behavior is attached to the Scaffold
 * through nestedScroll, so scrolling the list updates the bar's state while the bar stays on
 * screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PoetryScreen(
    onBack: () -> Unit,
    onPickCipai: (CipaiSummary) -> Unit,
    viewModel: WordListViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val scrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
    // Remembered so the indicator's drag position survives recomposition while state changes.
    val refreshState = rememberPullToRefreshState()
    Scaffold(
        modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                scrollBehavior = scrollBehavior,
            )
        },
        content = { padding ->
            PullToRefreshBox(isRefreshing = state.isRefreshing, onRefresh = viewModel::refresh, modifier = Modifier.padding(padding).fillMaxSize(), state = refreshState) {
                // The spinner follows state.isRefreshing from the view model. The box only calls
                // viewModel.refresh, so the flag must be set and cleared by the view model.
                CipaiList(state = state, onPickCipai = onPickCipai)
            }
        },
    )
}

/**
 * Draws a heading row with a flame icon and a title, then lays the given tunes out two per row.
 * Each chip reports its tune through onTagClick. CipaiList calls it only when the featured list is
 * non-empty.
 */
@Composable
fun TagGroupList(
    cipais: List<CipaiSummary>,
    onTagClick: (CipaiSummary) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Outlined.LocalFireDepartment,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = HighlightColor,
            )
            Text(
                text = "热门词牌",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        cipais.chunked(2).forEach { group ->
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                group.forEach { tag ->
                    CipaiChip(
                        name = tag.name,
                        count = tag.poemCount,
                        modifier = Modifier.weight(1f),
                        onClick = { onTagClick(tag) },
                    )
                }
                // Keeps a lone chip at half width.
                if (group.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}


// ── Feed ──

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PoemTabScreen(
    onPostClick: (FeedPost) -> Unit,
    onAgentClick: (String) -> Unit,
    onVideoClick: () -> Unit,
    viewModel: FeedViewModel = hiltViewModel(),
) {
    // The selected tab comes from filterFlow. A tap therefore only calls selectTab, and the row
    // shows the new selection once the flow emits it.
    val selectedTab by viewModel.filterFlow.collectAsStateWithLifecycle()
    // The recitation view model comes from its own hiltViewModel call rather than a parameter. Its
    // playerState decides which post shows live playback text.
    val recitation: RecitationViewModel = hiltViewModel()
    val playback by recitation.playerState.collectAsStateWithLifecycle()
    // Paged posts. posts[itemIndex] can be null for a slot that has not loaded yet, and such a
    // slot renders nothing here.
    val posts = viewModel.uiState.collectAsLazyPagingItems()
    // The tabs are every FeedFilter constant in declaration order, and each Tab is labelled with
    // the constant's name.
    val tabs = FeedFilter.values().toList()
    val index = tabs.indexOf(selectedTab)
    // Falls back to the first tab if the selected one is not among FeedFilter.values().
    val selectedIndex = if (index >= 0) index else 0
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                actions = {
                    IconButton(onClick = onVideoClick) {
                        Icon(Icons.Outlined.PlayCircle, contentDescription = "视频流播放")
                    }
                },
            )
        },
        content = { padding ->
            Column(modifier = Modifier.padding(padding)) {
                TabRow(selectedTabIndex = selectedIndex) {
                    tabs.forEachIndexed { tabIndex, tab ->
                        Tab(
                            selected = tabIndex == selectedIndex,
                            onClick = { viewModel.selectTab(tab) },
                            text = { Text(text = tab.name) },
                        )
                    }
                }
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // itemCount includes slots that have not loaded yet. Indexing posts[itemIndex]
                    // also tells the paging library which position is on screen, and that is what
                    // pulls in further pages.
                    items(posts.itemCount) { itemIndex ->
                        posts[itemIndex]?.let { post ->
                            Column(modifier = Modifier.clickable { onPostClick(post) }) {
                                // Both callbacks build the next override from the post as
                                // currently shown and merge it onto any override already stored
                                // for that id, so a like and a bookmark on the same post keep each
                                // other's fields. For example, a post with isLiked false and
                                // likesCount 7 gets isLiked true and likesCount 8.
                                PostListItems(this@items, itemIndex, posts, { liked ->
                                    // The tap shows at once; PostOverrideUpdater puts it back if the request fails.
                                    viewModel.postOverrides.value += liked.id to (viewModel.postOverrides.value[liked.id] ?: PostOverride()).copy(
                                        isLiked = !liked.isLiked,
                                        likesCount = liked.likesCount + if (liked.isLiked) -1 else 1,
                                    )
                                }, { kept ->
                                    viewModel.postOverrides.value += kept.id to (viewModel.postOverrides.value[kept.id] ?: PostOverride()).copy(
                                        isBookmarked = !kept.isBookmarked,
                                        bookmarksCount = kept.bookmarksCount + if (kept.isBookmarked) -1 else 1,
                                    )
                                }, viewModel)
                                // The post's recitation: a tap loads and starts it, or toggles the loaded one.
                                val isCurrent = playback.postId == post.id
                                Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                                    // A tap on the text button is handled by the
                                    // PoemPlaybackAction built from whether this post is the
                                    // loaded one, the player, the post and a constant.
                                    TextButton(onClick = PoemPlaybackAction(isCurrent, recitation.audio, post, 2)) {
                                        // The label reads 暂停 only when this post is loaded and
                                        // playing. In every other case it reads 播放.
                                        Text(if (isCurrent && playback.isPlaying) "暂停" else "播放")
                                    }
                                    // Status text appears only on the row whose post id equals
                                    // playback.postId.
                                    if (isCurrent) Text("朗读 · " + playbackLabel(playback))
                                }
                            }
                        }
                    }
                    // While the next page is loading, one extra PostListSeparator row sits after
                    // the posts. It disappears when append leaves the Loading state.
                    if (posts.loadState.append is LoadState.Loading) item { PostListSeparator() }
                }
            }
        },
    )
}

/** The player's state as the feed shows it beside the loaded post. */
internal fun playbackLabel(playback: FeedPlayback): String =
    when {
        // The order of the branches decides the label. An error beats everything, then isPlaying,
        // then the player state. For example, STATE_READY with isPlaying false gives 已暂停, and idle
        // or any other state falls through to 准备中.
        playback.error != null -> "播放失败 " + playback.error
        playback.isPlaying -> "播放中"
        playback.state == Player.STATE_BUFFERING -> "缓冲中"
        playback.state == Player.STATE_ENDED -> "已播完"
        playback.state == Player.STATE_READY -> "已暂停"
        else -> "准备中"
    }

/**
 * Converts the DTO field by field. Dynasty strings are lowercased and matched against a fixed set
 * of names, and a null or unknown value becomes Dynasty.OTHER. Null tag lists become empty lists,
 * so the model never holds null tags.
 */
fun PoetGraphDto.toPoetGraph(): PoetGraph {
    val nodes =
        this.nodes.map { node ->
            val dynasty =
                when (node.dynasty?.lowercase()) {
                    "pre_qin" -> Dynasty.PRE_QIN
                    "han" -> Dynasty.HAN
                    "ming" -> Dynasty.MING
                    "qing" -> Dynasty.QING
                    "song" -> Dynasty.SONG
                    "tang" -> Dynasty.TANG
                    "yuan" -> Dynasty.YUAN
                    "five_dynasties" -> Dynasty.FIVE_DYNASTIES
                    "wei_jin" -> Dynasty.WEI_JIN
                    else -> Dynasty.OTHER
                }
            PoetGraphNode(
                node.id,
                node.name,
                dynasty,
                node.birthYear,
                node.deathYear,
                node.bio,
                node.bioEnhanced,
                node.styleTags ?: emptyList(),
                node.themeTags ?: emptyList(),
                node.avatarUrl,
                node.poemsCount,
                node.graphLevel,
            )
        }
    // Each end of an edge uses the poet-id field first and the plain field as a fallback. If both
    // forms are null for either end, mapNotNull drops the edge instead of failing the whole
    // conversion.
    val edges =
        this.edges.mapNotNull { edge ->
            val source = edge.sourcePoetId ?: edge.source ?: return@mapNotNull null
            val target = edge.targetPoetId ?: edge.target ?: return@mapNotNull null
            // relationType takes precedence over relation. The value is lowercased and matched
            // against both English names and escaped strings, so more than one spelling can map to
            // the same type. A null or unmatched value becomes OTHER.
            val type =
                when ((edge.relationType ?: edge.relation)?.lowercase()) {
                    "friendship" -> PoetRelationType.FRIENDSHIP
                    "mentorship" -> PoetRelationType.MENTORSHIP
                    "contemporary" -> PoetRelationType.CONTEMPORARY
                    "\u4ea4\u6e38" -> PoetRelationType.FRIENDSHIP
                    "\u540c\u4ee3" -> PoetRelationType.CONTEMPORARY
                    "\u5e08\u627f" -> PoetRelationType.MENTORSHIP
                    "\u5f71\u54cd" -> PoetRelationType.INFLUENCE
                    "influence" -> PoetRelationType.INFLUENCE
                    else -> PoetRelationType.OTHER
                }
            PoetGraphEdge(source, target, type, edge.confidence, edge.evidenceQuote, edge.sourceTitle, edge.sourceUrl)
        }
    return PoetGraph(nodes, edges)
}

/** The ego graph of the poet [poetId]: two steps out, at most 30 poets. */
suspend fun com.lannelio.poetry.data.remote.SupabaseGateway.loadPoetGraph(poetId: String): PoetGraph =
    getPoetEgoGraph(2, 30, poetId).toPoetGraph()
