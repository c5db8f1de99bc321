/*
 * Builds the composable content for a poem screen and for its comment sheet, choosing between them
 * by a kind flag fixed by which public constructor was called. Both constructors feed one private
 * constructor that keeps their differing arguments in shared untyped slots, and invoke casts these
 * back for its kind. Kind 0 paints a poet-tinted background and shows a spinner, an error or the
 * poem with its bookmark flags. Kind 1 stacks a stats header, a lazily built comment list and a
 * load-more button, handing the same three states to the load callback.
 */
package app.poem

import androidx.compose.foundation2.b_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.poetry.model.CommentStats
import app.poetry.model.Poem
import app.poetry.model.PoetInfo
import app.ui.parseColor

/** Content of the poem screen (kind 0) and of its comment sheet (kind 1). */
class PoemScreenLambda private constructor(
    private val kind: Int, private val poem: Any?, private val title: Any?,
    private val subtitle: Any?, private val state: Any?,
    private val visible: Boolean,
    private val uiState: MutableState<*>,
    private val bookmarked: MutableState<*>,
    private val bookmarking: MutableState<*>,
) {
    /**
     * Kind 0 entry: poet goes to the poem slot, poem to title, onAction to subtitle and showSheet
     * to state, and invoke casts each back.
     */
    constructor(
        poet: PoetInfo?, visible: Boolean, poem: Poem?, onAction: (Any?) -> Unit,
        uiState: MutableState<*>, bookmarked: MutableState<*>, bookmarking: MutableState<*>,
        showSheet: MutableState<Boolean>,
    ) : this(0, poet, poem, onAction, showSheet, visible, uiState, bookmarked, bookmarking)

    /**
     * Kind 1 entry: stats, poemId, userId and onLoadMore fill the same four slots in that order.
     */
    constructor(
        stats: CommentStats?, poemId: String?, userId: String?, visible: Boolean,
        onLoadMore: (MutableState<*>, MutableState<*>, MutableState<*>) -> Unit,
        uiState: MutableState<*>, bookmarked: MutableState<*>, bookmarking: MutableState<*>,
    ) : this(1, stats, poemId, userId, onLoadMore, visible, uiState, bookmarked, bookmarking)

    /**
     * For kind 0, padding must be PaddingValues and is applied inside the background; kind 1
     * ignores it.
     */
    @Composable operator fun invoke(padding: Any) {
        when (kind) {
            0 -> {
                val poet = poem as PoetInfo?
                val backgroundModifier = if (poet != null) {
                    val background = MaterialTheme.colorScheme.background
                    // When visible, the tint comes from the poet's gradient colors, with the last
                    // at the top and the first below it, and falls back to the single color when
                    // the list is empty.
                    val verticalBrush = if (visible) {
                        // Four evenly spaced stops at 0, 1/3, 2/3 and 1, so the tint fades over
                        // the top two thirds and the bottom third is plain background.
                        Brush.verticalGradient(
                            listOf(
                                parseColor(poet.gradientColors.lastOrNull() ?: poet.color).copy(alpha = 0.55f),
                                parseColor(poet.gradientColors.firstOrNull() ?: poet.color).copy(alpha = 0.32f),
                                background,
                                background,
                            )
                        )
                    } else {
                        Brush.verticalGradient(
                            listOf(
                                parseColor(poet.color).copy(alpha = 0.52f),
                                parseColor(poet.color).copy(alpha = 0.2f),
                                background,
                                background,
                            )
                        )
                    }
                    // Soft glow from the top-right corner.
                    val glowBrush = Brush.radialGradient(
                        listOf(parseColor(poet.color).copy(alpha = if (visible) 0.1f else 0.3f), Color.Transparent),
                        center = Offset(Float.POSITIVE_INFINITY, 0f),
                        radius = 900f,
                    )
                    // The radial glow layers over the vertical gradient, and Compose resolves the
                    // infinite x center to the area's right edge.
                    Modifier.background(verticalBrush).background(glowBrush)
                } else {
                    Modifier
                }
                val poemData = title as Poem?
                @Suppress("UNCHECKED_CAST")
                val onAction = subtitle as (Any?) -> Unit
                @Suppress("UNCHECKED_CAST")
                val showSheet = state as MutableState<Boolean>
                // Background is applied before padding so it fills the whole area, including the
                // padded insets.
                Box(Modifier.fillMaxSize().then(backgroundModifier).padding(padding as PaddingValues)) {
                    val s = uiState.value as PoemUiState
                    // Loading wins over error, and error wins over content; if none of these holds
                    // because poemData is null, the box stays empty.
                    when {
                        s.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                        s.error != null -> Text(
                            s.error ?: "",
                            Modifier.align(Alignment.Center).padding(24.dp),
                            color = MaterialTheme.colorScheme.error,
                        )
                        poemData != null -> {
                            // Both bookmark states must hold Boolean, or these casts throw.
                            val isBookmarked = bookmarked.value as Boolean
                            val isBookmarking = bookmarking.value as Boolean
                            // Unkeyed remember keeps the lambda from the first composition, so
                            // b_2.j gets the same instance on every recomposition.
                            val onShowSheet = remember { { showSheet.value = true } }
                            b_2.j(poemData, isBookmarked, isBookmarking, onAction, onShowSheet)
                        }
                    }
                }
            }
            else -> {
                val stats = poem as CommentStats?
                val poemId = title as String?
                val userId = subtitle as String?
                @Suppress("UNCHECKED_CAST")
                val onLoadMore = state as (MutableState<*>, MutableState<*>, MutableState<*>) -> Unit
                Column(Modifier.padding(horizontal = 22.dp, vertical = 18.dp)) {
                    CommentSheetHeader(stats)
                    // The list content is rebuilt only when poemId or userId changes, so the three
                    // states stay captured as they were when it was last built.
                    val content = remember<LazyListScope.() -> Unit>(poemId, userId) {
                        { commentItems(poemId, uiState, bookmarked, bookmarking, userId) }
                    }
                    LazyColumn(
                        contentPadding = PaddingValues(top = 22.dp, bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(22.dp),
                        content = content,
                    )
                    // Null stats count as 1, so the button is enabled before stats arrive; for
                    // example, visible false with count 0 gives false, while count 3 gives true.
                    val enabled = !visible && (stats?.count ?: 1) > 0
                    // Keyed on onLoadMore, the click lambda hands the callback the same three
                    // states this instance holds.
                    val onClick = remember(onLoadMore) { { onLoadMore(uiState, bookmarked, bookmarking) } }
                    LoadMoreButton(visible, enabled, onClick)
                }
            }
        }
    }
}
