package app.poem.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui3.ReadHistoryScreen
import com.lannelio.poetry.data.local.ReadHistoryEntry

/**
 * Item content for lazy lists; kind picks the row type and the cast applied to items[index].
 * Kind 3 is the read-history row; the other kinds stand in LazyItemContent.rest.kt.
 */
internal class LazyItemContent(val kind: Int, val items: List<*>, val onClick: (Any?) -> Any?) {
    @Composable
    operator fun invoke(index: Int) {
        val entry = items[index] as ReadHistoryEntry
        // The click callback is rebuilt only when the handler or entry changes.
        val onEntryClick = remember(onClick, entry) { { onClick(entry.id); Unit } }
        ReadHistoryScreen.historyRow(entry, onEntryClick)
    }
}
