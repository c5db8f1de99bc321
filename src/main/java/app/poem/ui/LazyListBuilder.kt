package app.poem.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.lannelio.poetry.data.local.ReadHistoryEntry

internal class LazyListBuilder(val state: State<*>, val callback: (Any?) -> Any?, val kind: Int) :
    (LazyListScope) -> Unit {
    /**
     * Each kind fills the list from a different state shape; the state cast must match kind or a
     * ClassCastException follows. Kinds 0 to 2 stand in LazyListBuilder.rest.kt.
     */
    override fun invoke(scope: LazyListScope) {
        // Read-history list: the state value itself is the list of entries.
        val history = state.value as List<*>
        scope.items(
            history.size,
            key = { index -> (history[index] as ReadHistoryEntry).id },
        ) { index -> LazyItemContent(3, history, callback)(index) }
    }
}
