package app.paywall

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Behaviour depends on kind: 0 counts an active screen, other kinds set layer alpha (kinds 1 and 2,
 * library lambdas, stand in ComposeStateLambda.library.kt).
 */
internal class ComposeStateLambda(val enabled: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when(kind) {
        0 -> run { val scope = arg as DisposableEffectScope
                // The counter rises only for enabled screens; the returned disposable receives the
                // same flag.
                if (enabled) {
                    val activeCount = CounterHolder.counter
                    activeCount.value = (activeCount.value as Number).toInt() + 1
                }
                DisposableCounter(enabled) }
        else -> run { val graphicsLayer = arg as GraphicsLayerScope
                // Disabled content is drawn at 35% opacity.
                graphicsLayer.alpha = if (enabled) 1.0f else 0.35f
                 Unit }
    }
}
