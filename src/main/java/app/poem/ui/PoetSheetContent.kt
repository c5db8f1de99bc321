/*
 * Draws one of three bottom-sheet or poet-page layouts: a line picker for a poem, a poet's
 * relationship list, or the poet's profile page. Each public constructor packs its typed arguments
 * into the same untyped slots with a different kind code, and invoke casts the slots back to the
 * matching types for that kind before drawing. The slot meaning therefore differs per kind, so a
 * constructor's argument order and the casts in invoke must be changed together. Callbacks are
 * only called from click handlers and from the content builder handed to the page's list.
 */
package app.poem.ui

import app.nav.bottomBarHeight
import app.nav.navigationBarBottomInset
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.author.LazyColumnContent
import app.author.PoemListViewModel
import app.author.PoetPageUiState
import app.ui.theme.AppTypography
import app.ui.theme.ColorTokens
import app.poetry.ui3.LoadingMessage
import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import app.ui7.FloatingBottomBar

/**
 * 底部抽屉与诗人主页中不同内容的绘制
 */
class PoetSheetContent private constructor(
    // 0：选择诗句，1：诗人关系，2：诗人主页
    private val kind: Int,
    private val onAction: () -> Unit,
    private val second: Any?,
    private val third: Any?,
    private val items: Any?,
    private val extra: Any?,
    private val onItemClick: Function1<*, *>
) {

    // 选择诗句抽屉的构造器
    constructor(
        onFirstTwo: () -> Unit,
        onFullPoem: () -> Unit,
        onClear: () -> Unit,
        lines: List<String>,
        selectedLines: List<String>,
        onLineClick: (String) -> Unit
    ) : this(0, onFirstTwo, onFullPoem, onClear, lines, selectedLines, onLineClick)

    // 诗人关系抽屉的构造器
    constructor(
        poet: PoetGraphNode,
        onOpenPoet: (PoetGraphNode) -> Unit,
        onDismiss: () -> Unit,
        edges: List<PoetGraphEdge>,
        nodesById: Map<String, PoetGraphNode>,
        onEdgeClick: (PoetGraphEdge) -> Unit
    ) : this(1, onDismiss, poet, nodesById, edges, onEdgeClick, onOpenPoet)

    // 诗人主页的构造器
    constructor(
        selectedPoetState: State<PoetPageUiState>,
        onItemClick: Function1<*, *>,
        viewModel: PoemListViewModel,
        onFirstTwo: () -> Unit,
        onFullPoem: () -> Unit,
        title: String
    ) : this(2, onFirstTwo, onFullPoem, selectedPoetState, viewModel, title, onItemClick)

    /**
     * Casts are unchecked because generic types are erased, so a List or Map with the wrong
     * element types passes here and only fails where an element is used. The receiver is read only
     * by the poet-page branch, which needs it to be PaddingValues; the other two branches ignore
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(receiver: Any) {
        // Kind 0 and 1 have their own branches, and every other value, not only 2, falls through
        // to the poet-page branch.
        when (kind) {
            // 选择诗句的抽屉
            0 -> {
                // Slot mapping for the line picker: onAction holds the first-two callback, second
                // holds full poem, third holds clear, items holds all lines, extra holds the
                // selected lines, and onItemClick holds the per-line callback.
                val onFullPoem = second as () -> Unit
                val onClear = third as () -> Unit
                val lines = items as List<String>
                val selectedLines = extra as List<String>
                val onLineClick = onItemClick as (String) -> Unit
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 28.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    Text(
                        "选择诗句",
                        color = ColorTokens.ink,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppTypography.fontFamily
                    )
                    // The weight of 1f on each button splits the row into three equal widths after
                    // the 10dp gaps.
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        SheetActionButton("前两句", onAction, Modifier.weight(1f))
                        SheetActionButton("全诗", onFullPoem, Modifier.weight(1f))
                        SheetActionButton("清空", onClear, Modifier.weight(1f))
                    }
                    // The inner column grows with its lines up to 360dp and scrolls after that. It
                    // is not lazy, so every line is composed at once.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = 360.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        for (line in lines) {
                            // Selection is matched by the line's text, so two identical lines are
                            // both shown as selected, and a click on either passes the same
                            // string. Each check scans the whole selected list.
                            val isSelected = selectedLines.contains(line)
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(RoundedCornerShape(16.dp))
                                    .background(ColorTokens.card)
                                    .clickable { onLineClick(line) }
                                    .padding(14.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // 选中标记
                                Box(
                                    Modifier
                                        .size(18.dp)
                                        .clip(CircleShape)
                                        .background(
                                            if (isSelected) ColorTokens.accent
                                            else ColorTokens.mist.copy(alpha = 0.28f)
                                        )
                                )
                                Text(
                                    line,
                                    modifier = Modifier.weight(1f),
                                    color = ColorTokens.ink,
                                    fontSize = 16.sp,
                                    fontFamily = AppTypography.fontFamily,
                                    lineHeight = 22.sp
                                )
                            }
                        }
                    }
                }
            }
            // 诗人关系的抽屉
            1 -> {
                // Slot mapping for the relationship sheet: second holds the poet, third holds the
                // node map, items holds the edges, extra holds the edge callback, onItemClick
                // holds the open-poet callback, and onAction holds dismiss.
                val poet = second as PoetGraphNode
                val edges = items as List<PoetGraphEdge>
                val nodesById = third as Map<String, PoetGraphNode>
                val onEdgeClick = extra as (PoetGraphEdge) -> Unit
                val onOpenPoet = onItemClick as (PoetGraphNode) -> Unit
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 24.dp)
                ) {
                    val name = poet.name
                    val dynasty = poet.dynasty
                    Text(
                        "$name 的关系",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    val birthYear = poet.birthYear
                    val deathYear = poet.deathYear
                    // A missing year leaves its side of the dash empty. For example, birthYear 10
                    // and deathYear 70 give "10–70", and only birthYear 10 gives "10–". With
                    // neither year, years is null.
                    val years = when {
                        birthYear != null && deathYear != null -> "$birthYear–$deathYear"
                        birthYear != null -> "$birthYear–"
                        deathYear != null -> "–$deathYear"
                        else -> null
                    }
                    // When years is null, the subtitle is just the dynasty name, with no separator
                    // dot.
                    val subtitle = years?.let { "${dynasty.displayName} · $it" } ?: dynasty.displayName
                    Text(
                        subtitle,
                        modifier = Modifier.padding(top = 2.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Row(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // The poet page is opened first and the sheet is dismissed after
                                // it, both from the same click.
                                onOpenPoet(poet)
                                onAction()
                            }
                            .padding(vertical = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            "查看 $name 主页",
                            color = ColorTokens.accent,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                    }
                    Spacer(Modifier.height(12.dp))
                    // An empty edge list shows only a notice, with no hint text and no rows.
                    if (edges.isEmpty()) {
                        Text(
                            "当前图谱里还没有整理出与 $name 相关的高置信关系。",
                            modifier = Modifier.padding(vertical = 16.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    } else {
                        Text(
                            "点击下方关系可查看证据摘录与来源。",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Spacer(Modifier.height(10.dp))
                        for (edge in edges) {
                            // Either end of an edge can be missing from the map. In that case null
                            // is passed on as it is, and the row is still drawn.
                            val from = nodesById[edge.fromId]
                            val to = nodesById[edge.toId]
                            // Each row's click calls the edge callback with that edge. Every row,
                            // including the last, is followed by an 8dp spacer.
                            com.google.crypto.tink.shaded.protobuf.f(edge, from, to, { onEdgeClick(edge) }, false)
                            Spacer(Modifier.height(8.dp))
                        }
                    }
                }
            }
            // 诗人主页
            else -> {
                // Only this branch reads the receiver. It must be the PaddingValues from the
                // surrounding scaffold, or the cast throws.
                val padding = receiver as PaddingValues
                // Slot mapping for the poet page: third holds the ui state, items holds the view
                // model, second holds full poem, extra holds the title, onAction holds the
                // first-two callback, and onItemClick is passed through untouched.
                val uiState = third as State<PoetPageUiState>
                val profile = uiState.value.profile
                // The loading spinner is shown only while there is no profile yet. If a reload
                // starts while a profile is already loaded, that profile stays on screen instead.
                if (uiState.value.isLoading && profile == null) {
                    Box(
                        Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingMessage("正在整理诗人主页")
                    }
                } else if (profile == null) {
                    Box(
                        Modifier.fillMaxSize().padding(padding),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            uiState.value.errorMessage ?: "诗人信息加载失败",
                            color = MaterialTheme.colorScheme.error
                        )
                    }
                } else {
                    val viewModel = items as PoemListViewModel
                    val onFullPoem = second as () -> Unit
                    val title = extra as String
                    Box(Modifier.fillMaxSize().padding(padding)) {
                        // 列表底部留出底栏与系统导航栏的空间
                        val listBottom = bottomBarHeight() + 40.dp
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            contentPadding = PaddingValues(
                                start = 16.dp,
                                end = 16.dp,
                                bottom = navigationBarBottomInset() + listBottom
                            ),
                            verticalArrangement = Arrangement.spacedBy(24.dp),
                            content = LazyColumnContent(
                                profile,
                                onItemClick,
                                uiState,
                                viewModel,
                                onAction,
                                onFullPoem,
                                title
                            )
                        )
                        // The bar is drawn after the list inside the same Box, so it sits on top
                        // of the list at the bottom edge. This overlap is why the list's bottom
                        // padding above is needed.
                        FloatingBottomBar(Modifier.align(Alignment.BottomCenter))
                    }
                }
            }
        }
    }
}
