/*
 * Renders one lazy-list row by index: kind 0 shows a PoemHeartHistoryEntry as a WeekReportCard and
 * any other kind shows a CollectionSummary as a CollectionCard, each wired to onItemClick through
 * ItemClickAction.
 */
package app.poetry.ui

import app.actions.ItemClickAction
import app.poetry.model.CollectionSummary
import app.poetry.model.PoemHeartHistoryEntry
import kotlin.jvm.internal.Lambda

class LazyItemContent(val kind: Int, val item1: List<Any?>, val onItemClick: (Any?, Any?) -> Unit) : Lambda<Unit>(4), (Any, Any, Any, Any) -> Unit {
    override fun invoke(scope: Any, index: Any, composer: Any, changed: Any) {
        when (kind) {
            0 -> {
                val entry = item1[index as Int] as PoemHeartHistoryEntry
                // Only the row at index 0 gets isCurrentWeek set, since the boxed index equals 0
                // only there.
                WeekReportCard(entry = entry, isCurrentWeek = index == 0, onClick = ItemClickAction(onItemClick, 4, entry))
            }
            else -> {
                val collection = item1[index as Int] as CollectionSummary
                CollectionCard(collection = collection, onClick = ItemClickAction(onItemClick, 10, collection))
            }
        }
    }
}
