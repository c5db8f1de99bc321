// PoemPagerContent's kinds 0 to 3 (pages of PoemCard over Pair<Poem, String> and SelectItem),
// moved out of PoemPagerContent.kt: no built job reaches them (app.poetry.card.PoemCard,
// app.poetry.selection.SelectItem and app.poetry.list.SelectItemCallback stand nowhere, and
// ValueCallback is in compiled form).
package app.author

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import app.poem.ValueCallback
import app.poetry.card.PoemCard
import app.poetry.list.SelectItemCallback
import app.poetry.model.Poem
import app.poetry.selection.SelectItem

@Composable
internal fun poemPagerKinds(kind: Int, items: List<*>, onItemClick: (Any) -> Unit, scope: Any, page: Int) {
        // The when has no else branch, so a kind outside 0 to 3 composes nothing.
        when (kind) {
            0 -> {
                // page must be a valid index into items, or this throws.
                val item = items[page] as Pair<*, *>
                // A first that is not a Poem, or a second that is not a String, throws
                // ClassCastException.
                val p = item.first as Poem
                val prefix = item.second as String
                // The click action is remembered per onItemClick and poem, so it is rebuilt only
                // when one of them changes.
                PoemCard(
                    middleLine = prefix,
                    title = p.title,
                    dynasty = p.dynasty,
                    edgeAuthor = p.authorName,
                    modifier = null,
                    onClick = remember(onItemClick, p) { ValueCallback(onItemClick, p, 6) }
                )
            }

            // Kind 1 differs from kind 0 only in the Box, which needs scope to be a LazyItemScope,
            // and in callback tag 8.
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

            // Kind 2 matches kind 0 apart from callback tag 13.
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

            // Kind 3 keys its callback on the whole SelectItem, so a new item with the same poem
            // still rebuilds it.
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

        }
}
