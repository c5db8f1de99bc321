package app.paywall

import io.github.jan.supabase.storage.BucketApiImpl
import io.github.jan.supabase.storage.BucketBuilder
import io.ktor.http.CookieKt
import k1.LayerScope
import r0.DisposableScope

/**
 * Behaviour depends on kind: 0 counts an active screen, 1 and 2 forward enabled to helpers, other
 * kinds set layer alpha.
 */
internal class ComposeStateLambda(val enabled: Boolean, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when(kind) {
        0 -> run { val scope = arg as DisposableScope
                // The counter rises only for enabled screens; the returned disposable receives the
                // same flag.
                if (enabled) {
                    val activeCount = ActiveScreens.count
                    activeCount.updateState(null, (activeCount.value as Number).toInt() + 1)
                }
                ActiveScreenDisposable(enabled) }
        1 -> run { val it = arg as BucketBuilder
                BucketApiImpl.a(enabled, it) }
        2 -> CookieKt.c(enabled, arg as Pair<String, String>)
        else -> run { val graphicsLayer = arg as LayerScope
                // Disabled content is drawn at 35% opacity.
                graphicsLayer.setAlpha(if (enabled) 1.0f else 0.35f)
                 Unit }
    }
}
