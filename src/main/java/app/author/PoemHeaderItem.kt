/*
 * Renders one header row of a lazy list, chosen by kind. Kind 0 shows the representative-works
 * info row, 1 shows the relation-graph info row, and any other value shows the route stops row
 * tinted with the poet's dynasty colour. Each info row's text switches between a still-preparing
 * message and a browsing hint, depending on whether the summary's poems or relations list is
 * empty. Because summaryState.value is read during composition, the row recomposes when that state
 * changes.
 */
package app.author

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.poetry.feature.FeatureUtils
import app.poetry.model.Poet
import platformcompat.RowComponents
import app.ui7.ComposeUiHelpers
import app.ui7.dynastyColor

internal class PoemHeaderItem(
    private val person: Poet,
    private val summaryState: State<MapState>,
    private val kind: Int
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) =
        when (kind) {
            0 -> FeatureUtils.PoemInfoRow(
                title = "代表作品",
                body = if (summaryState.value.poems.isEmpty()) "正在整理 ${person.name} 的代表作品。" else "热度优先，左右滑动看更多。"
            )

            1 -> {
                val empty = summaryState.value.relations.isEmpty()
                FeatureUtils.PoemInfoRow(
                    "关系图谱",
                    if (empty) "正在整理 ${person.name} 的高置信历史关系。"
                    else "以 ${person.name} 为中心，看交游、师承与影响。"
                )
            }

            else -> {
                val uiState = summaryState.value
                RowComponents.RouteStopsRow(uiState.routeStops, dynastyColor(person.dynasty))
            }
        }
}
