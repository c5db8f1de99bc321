package app.author

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.poem.ValueCallback
import app.poetry.card.PoemCard
import app.poetry.feature.FeatureUtils
import app.ui3.DescriptorBuilder
import app.poetry.list.SelectItemCallback
import app.poetry.model.Poem
import app.poetry.selection.SelectItem

internal class PoemPagerContent(
    private val kind: Int,
    private val items: List<Any>,
    private val onItemClick: (Any) -> Unit
) : @Composable (Any, Int) -> Unit {
    /**
     * kind decides which shape items must have: kinds 0–2 need Pair<Poem, String>, kind 3 needs
     * SelectItem, and any other kind needs a bare Poem. A mismatch throws ClassCastException.
     */
    @Composable
    override fun invoke(scope: Any, page: Int) {
        when (kind) {
            0 -> {
                // page must be a valid index into items, or this throws.
                val item = items[page] as Pair<*, *>
                val p = item.first as Poem
                val prefix = item.second as String
                PoemCard(
                    middleLine = prefix,
                    title = p.title,
                    dynasty = p.dynasty,
                    edgeAuthor = p.authorName,
                    modifier = null,
                    onClick = remember(onItemClick, p) { ValueCallback(onItemClick, p, 6) }
                )
            }

            1 -> {
                val item = items[page] as Pair<*, *>
                val p = item.first as Poem
                val prefix = item.second as String
                Box(
                    modifier = androidx.compose.foundation.lazy.a_2.a(scope as LazyItemScope),
                    contentAlignment = Alignment.TopStart
                ) {
                    PoemCard(
                        middleLine = prefix,
                        title = p.title,
                        dynasty = p.dynasty,
                        edgeAuthor = p.authorName,
                        modifier = null,
                        onClick = remember(onItemClick, p) { ValueCallback(onItemClick, p, 8) }
                    )
                }
            }

            2 -> {
                val item = items[page] as Pair<*, *>
                val p = item.first as Poem
                val prefix = item.second as String
                PoemCard(
                    middleLine = prefix,
                    title = p.title,
                    dynasty = p.dynasty,
                    edgeAuthor = p.authorName,
                    modifier = null,
                    onClick = remember(onItemClick, p) { ValueCallback(onItemClick, p, 13) }
                )
            }

            3 -> {
                val item = items[page] as SelectItem
                val p = item.poem
                PoemCard(
                    middleLine = item.label,
                    title = p.title,
                    dynasty = p.dynasty,
                    edgeAuthor = p.authorName,
                    modifier = null,
                    onClick = remember(onItemClick, item) { SelectItemCallback(onItemClick, 4, item) }
                )
            }

            else -> {
                val poemIndex = page
                val list = items
                val p = list[poemIndex] as Poem
                // Keyed on index and list so the callback is rebuilt when either one changes.
                val callback = remember(onItemClick, list, poemIndex) { DescriptorBuilder(poemIndex, list, onItemClick) }
                FeatureUtils.FusionPoemCard(
                    poem = p,
                    onBack = callback,
                    modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, 0.0f, 8.0f, 1)
                )
            }
        }
    }
}
