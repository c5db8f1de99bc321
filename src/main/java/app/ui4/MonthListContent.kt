/*
 * Fills a lazy list. A header item built from startIndex and endIndex comes first. If items is
 * empty, one empty-state item follows; otherwise each month group adds its own header and then its
 * entries. Only the emptiness of items is checked, and the groups in months decide what is shown.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyListScope
import app.lambdas.ContentTypeProvider
import app.poetry.ui2.ItemKeyProvider
import app.ui3.ComposeScreens

/**
 * Builds the lazy column: a header item first, then either the empty state
 * or, for each month group, its header followed by its items.
 */
internal class MonthListContent(
    private val items: List<*>,
    private val months: List<MonthGroup>,
    private val startIndex: Int,
    private val endIndex: Int,
    private val itemContent: (Any?) -> Unit,
) : LazyListScope.() -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = YearMonthItemContent(startIndex, endIndex))
        if (items.isEmpty()) {
            scope.item(content = AltStyleHolder.ALT_STYLE)
        } else {
            // Labels must differ between groups, because the header keys are built from them and
            // lazy lists require unique keys.
            for (month in months) {
                scope.item(
                    key = "month-${month.label}",
                    content = ComposeScreens(2, month),
                )
                val monthItems = month.items
                scope.items(
                    count = monthItems.size,
                    key = ItemKeyProvider(io.ktor.util.a_2(21), 5, monthItems),
                    contentType = ContentTypeProvider(5, monthItems),
                    itemContent = ItemListLambda(monthItems, itemContent, 1),
                )
            }
        }
    }
}
