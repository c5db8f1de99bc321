package app.poem

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import geo.mapDowworldPoint
import app.poetry.model.Poem
import app.poetry.model.PoetRouteStop
import app.ui.theme.ColorTokens

/**
 * Kinds 0 and else use a0 for a list or draw scope and return Unit; kind 1 returns a key.
 */
class PoemListLambda2(private val kind: Int, private val items: List<*>) : (Any?) -> Any {
    override fun invoke(a0: Any?): Any {
        when (kind) {
            0 -> {
                val scope = a0 as LazyListScope

                // No key: items are keyed by position, so equal items never clash.
                scope.items(items) { item ->
                    PoemChip(item)
                }
            }

            1 -> {
                // a0 is a list index and must be within items, or the lookup throws.
                val index = a0 as Int

                // Key of an entry: the id of the poem in the pair
                val pair = items[index] as Pair<*, *>
                return (pair.first as Poem).id
            }

            else -> {
                val scope = a0 as DrawScope

                // Stops with no place, latitude or longitude are dropped, so the line joins only
                // mapped stops in list order.
                val points = items.mapNotNull { stop ->
                    (stop as PoetRouteStop).place?.let { place ->
                        val (x, y) = mapDowworldPoint(place.lat ?: return@mapNotNull null, place.lon ?: return@mapNotNull null)
                        // x and y are scaled by canvas size, so they are used as fractions: x 0.5
                        // on a 400 px wide canvas gives 200 px.
                        Offset(scope.size.width * x, scope.size.height * y)
                    }
                }
                // Route line through the stops, then a dot per stop with the first one larger and highlighted
                for (index in 0 until (points.size - 1)) scope.drawLine(ColorTokens.accent.copy(alpha = 0.62f), points[index], points[index + 1], with(scope) { 3.dp.toPx() }, StrokeCap.Round)
                points.forEachIndexed { index, p ->
                    scope.drawCircle(if (index == 0) ColorTokens.highlight else ColorTokens.accent, with(scope) { (if (index == 0) 7 else 5).dp.toPx() }, p)
                }
            }
        }
        return Unit
    }

}
