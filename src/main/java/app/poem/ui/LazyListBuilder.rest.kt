/*
 * Fills a lazy list from the state holder's current value, chosen by kind. Each branch casts the
 * scope and the state, then registers items whose count, keys, content types and content all come
 * from one list read once. Kind 1 adds a header and a summary before the entries. Every kind
 * returns Unit, and an unknown kind adds nothing.
 */
package app.poem.ui

import a3.IndexedKeyAdapter
import app.nav.KeySelectors
import b1.ContentTypeLambda
import app.poem.CollectionState
import app.poem.EntryContent
import app.poem.HeaderContent
import app.poem.SummaryContent
import app.api.ItemKeys
import app.ui3.PoemListUiState
import r0.StateHolder
import w.LazyListBuilderScope
import z0.ComposableLambdaHolder

// Kinds 0 to 2 of LazyListBuilder, moved out of LazyListBuilder.kt: no built job reaches them yet.
internal class LazyListBuilderRest(val state: StateHolder, val callback: (Any?) -> Any?, val kind: Int) :
    (Any?) -> Any? {
    /**
     * Each kind fills the list from a different state shape; the state cast must match kind or a
     * ClassCastException follows.
     */
    override fun invoke(p1: Any?): Any? {
        // The argument must be a LazyListBuilderScope, or the cast throws before any item is
        // added.
        val scope = p1 as LazyListBuilderScope
        return when (kind) {
            2 -> {
                // One lazy item per poem, with keys and content types taken from the same list so
                // indices stay aligned.
                val plans = (state.value as PoemListUiState).poems
                val key2 = ItemKeys(9)
                // An empty list gives a count of zero, so no items are registered.
                val count = plans.size
                scope.items(
                    count,
                    IndexedKeyAdapter(key2, 25, plans),
                    ContentTypeLambda(7, plans),
                    ComposableLambdaHolder(true, -632812321, LazyItemContent(1, plans, callback))
                )
                Unit
            }

            0 -> {
                // Item count, key adapter and content lambda all read the same snapshot, so they
                // agree on size.
                val rss = (state.value as PoemListState).items
                val key2 = KeySelectors(24)
                val count = rss.size
                scope.items(
                    count,
                    IndexedKeyAdapter(key2, 2, rss),
                    ContentTypeLambda(1, rss),
                    ComposableLambdaHolder(true, -632812321, LazyItemContent(0, rss, callback))
                )
                Unit
            }

            // Two fixed items, header then summary, precede the entries; their order sets list
            // positions.
            1 -> {
                // The two fixed items are registered even when the entries list is empty, so kind
                // 1 always adds at least these two.
                scope.item(content = ComposableLambdaHolder(true, -269117693, HeaderContent(state, callback, 1)))
                scope.item(content = ComposableLambdaHolder(true, 908103546, SummaryContent(state, 0)))
                // The entries are read after the fixed items are added; the callback goes to the
                // header, not to each entry.
                val subs = (state.value as CollectionState).entries
                val key2 = KeySelectors(28)
                val count = subs.size
                scope.items(
                    count,
                    IndexedKeyAdapter(key2, 18, subs),
                    ContentTypeLambda(3, subs),
                    ComposableLambdaHolder(true, -632812321, EntryContent(1, subs))
                )
                Unit
            }

            // else (kind 3, the read-history list) stands in LazyListBuilder.kt.
            else -> Unit
        }
    }
}
