/*
 * Fills a lazy list for a tune page in a fixed order: header, optional representative lines,
 * optional meta, poems header, then either an empty placeholder or the poem entries with an
 * optional loading-more tail. As a (LazyListScope) -> Unit it can be passed directly as list
 * content.
 */
package app.poems.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.poetry.model.CipaiDetail
import app.poetry.model.CipaiPoemEntry
import app.poetry.model.PoemCardModel
import app.ui.lines.RepresentativeLines

internal class PoemListBuilder(
    private val lines: List<CipaiPoemEntry>,
    private val showMeta: Boolean,
    private val poems: List<CipaiPoemEntry>,
    private val isLoadingMore: Boolean,
    private val detail: CipaiDetail,
    private val onLineClick: (PoemCardModel) -> Unit,
    private val sectionTitle: String,
    private val reachedEnd: Boolean,
    private val onRetry: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(builder: LazyListScope) {
        // Fixed string keys keep these items' identity stable across recompositions.
        builder.item(key = "__header__") {
            PoemItem_Header(detail)
        }

        if (lines.isNotEmpty()) {
            builder.item(key = "__rep_lines__") {
                RepresentativeLines(lines, onLineClick)
            }
        }

        if (showMeta) {
            builder.item(key = "__meta__") {
                PoemItem_Meta(detail)
            }
        }

        builder.item(key = "__poems_header__") {
            PoemItem_PoemsHeader(detail)
        }

        if (poems.isEmpty()) {
            // Returning here also skips the loading-more tail, so an empty list never shows it
            // even if isLoadingMore is set.
            builder.item(key = "__empty__", content = emptyItem)
            return
        }

        // Keys come from entry.id, which must be unique across all loaded pages because lazy lists
        // reject duplicate keys.
        builder.itemsIndexed(poems, key = { _, entry -> entry.id }) { index, entry ->
            PoemLineContent(index, entry, sectionTitle, onLineClick, poems, reachedEnd, onRetry)
        }

        // 加载更多尾部 item
        if (isLoadingMore) {
            // Added after the entries so the indicator sits at the very end.
            builder.item(key = "__loading_more__", content = loadingItem)
        }
    }
}
