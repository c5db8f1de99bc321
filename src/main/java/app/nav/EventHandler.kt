/*
 * Dispatches one invoke argument to a link-opening or drawing action chosen by the integer kind,
 * casting target and argument to the types that branch expects. Kind 2 records the draw scope's
 * content into a graphics layer through a nested kind 3 handler that calls drawContent, then draws
 * that layer.
 */
package app.nav

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.IntSize

import kotlin.math.roundToInt

// Shared one-argument callback; `kind` selects which body runs on `target` and the argument.
class EventHandler(
    val kind: Int,
    val target: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // A target or argument of the wrong type for the chosen kind makes its cast throw
        // ClassCastException.
        when (kind) {
            0 -> {
                val uriHandler = target as UriHandler
                val url = p1 as String
                // Opening the link is best effort; failures are ignored.
                runCatching { uriHandler.openUri(url) }
                return Unit
            }
            2 -> {
                val graphicsLayer = target as GraphicsLayer
                val scope = p1 as ContentDrawScope
                // The layer size is the scope size rounded to whole pixels, so 100.4 by 50.6
                // becomes 100 by 51.
                graphicsLayer.record(
                    scope,
                    scope.layoutDirection,
                    IntSize(scope.size.width.roundToInt(), scope.size.height.roundToInt()),
                    EventHandler(3, scope) as DrawScope.() -> Unit
                )
                // drawLayer draws what record has just captured, so recording must come first.
                scope.drawLayer(graphicsLayer)
                return Unit
            }
            3 -> {
                (target as ContentDrawScope).drawContent()
                return Unit
            }
            7 -> {
                val brush = target as Brush
                (p1 as DrawScope).drawRect(brush)
                return Unit
            }
            // Kinds 1, 4 to 6, 8 to 28 and else stand in EventHandler.rest.kt.
        }
        // A kind matched by no branch does nothing and returns Unit.
        return Unit
    }
}
