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
import app.ui3.ReadHistoryScreen
import java.time.format.DateTimeFormatter
import r0.StateHolder
import w.LazyListBuilderScope
import z0.ComposableLambdaHolder

internal class LazyListBuilder(val state: StateHolder, val callback: (Any?) -> Any?, val kind: Int) :
    (Any?) -> Any? {
    /**
     * Each kind fills the list from a different state shape; the state cast must match kind or a
     * ClassCastException follows.
     */
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListBuilderScope
        return when (kind) {
            2 -> {
                // One lazy item per poem, with keys and content types taken from the same list so
                // indices stay aligned.
                val plans = (state.value as PoemListUiState).poems
                val key2 = ItemKeys(9)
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
                scope.item(content = ComposableLambdaHolder(true, -269117693, HeaderContent(state, callback, 1)))
                scope.item(content = ComposableLambdaHolder(true, 908103546, SummaryContent(state, 0)))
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

            else -> {
                // Read-history list: the state value itself is the list of entries.
                val dateFormatter: DateTimeFormatter = ReadHistoryScreen.DATE_FORMATTER
                val history = state.value as List<*>
                val key2 = ItemKeys(16)
                val count = history.size
                scope.items(
                    count,
                    IndexedKeyAdapter(key2, 29, history),
                    ContentTypeLambda(11, history),
                    ComposableLambdaHolder(true, -632812321, LazyItemContent(3, history, callback))
                )
                Unit
            }
        }
    }
}
