/*
 * Draws one poem entry as a card and, when it is the last loaded entry, asks for the next page.
 */
package app.poems.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.poetry.model.CipaiPoemEntry
import app.poetry.model.PoemCardModel
import app.ui.common.PoemCard
import app.ui.common.poemCardOf

@Composable
internal fun PoemLineContent(
    index: Int,
    entry: CipaiPoemEntry,
    sectionTitle: String,
    onLineClick: (PoemCardModel) -> Unit,
    poems: List<CipaiPoemEntry>,
    reachedEnd: Boolean,
    onRetry: () -> Unit,
) {
    // The same card model is drawn and passed to the click handler.
    val card = poemCardOf(entry, sectionTitle)
    PoemCard(card, onClick = { onLineClick(card) })

    // 显示到最后一项且尚未到底时，触发加载下一页
    if (index >= poems.lastIndex && !reachedEnd) {
        // Keyed on poems.size, so recomposing the same last item does not call onRetry again; once
        // a page appends, the new last item starts its own effect.
        LaunchedEffect(poems.size) { onRetry() }
    }
}
