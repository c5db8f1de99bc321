/*
 * Forwards a drawable's callbacks to its DrawablePainter. Invalidation bumps the painter's counter
 * and refreshes its size. Frame scheduling and cancelling go through the shared main-thread
 * handler.
 */
package app.painter

import android.graphics.drawable.Drawable

internal class PainterCallback(
    private val painter: DrawablePainter,
) : Drawable.Callback {
    override fun invalidateDrawable(d: Drawable) {
        painter.invalidateCount.value = painter.invalidateCount.value + 1
        // Size is read again on every invalidation so that changed intrinsic dimensions reach
        // layout.
        painter.size.value = painter.drawable.intrinsicSize
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        // when is on the uptimeMillis clock, which is the clock postAtTime expects.
        mainHandler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        mainHandler.removeCallbacks(what)
    }
}
