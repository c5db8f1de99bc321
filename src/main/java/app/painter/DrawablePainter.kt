/*
 * Wraps an Android Drawable as a Compose Painter that draws onto the native canvas at the
 * requested size. Two snapshot states connect the drawable to Compose: PainterCallback bumps
 * invalidateCount and refreshes size on each invalidation, and reading them makes Compose redraw
 * or remeasure. onRemembered attaches the callback and starts animation, and onForgotten or
 * onAbandoned undo both. Scheduled frames run on the shared main-thread handler.
 */
package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

internal class DrawablePainter(
    val drawable: Drawable,
) : Painter(), RememberObserver {
    /**
     * Only changes to this value matter; onDraw reads it so each bump triggers a redraw.
     */
    val invalidateCount = mutableStateOf(0)
    val size =
        mutableStateOf(drawable.intrinsicSize)
    /**
     * Lazy, so the callback is created only when the painter is first remembered.
     */
    private val callback = lazy {
        PainterCallback(this)
    }

    override val intrinsicSize: Size
        get() = size.value

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose alpha 0..1 to the drawable's 0..255, so 0.5 becomes 128 (127.5 rounded),
        // and values out of range are clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        drawable.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr ->
                    View.LAYOUT_DIRECTION_LTR

                LayoutDirection.Rtl ->
                    View.LAYOUT_DIRECTION_RTL
            }
        )
        return true
    }

    override fun DrawScope.onDraw() {
        val canvas = drawContext.canvas
        invalidateCount.value // Read for invalidation

        // Bounds follow the draw scope each frame, so the drawable scales to the destination
        // instead of keeping its intrinsic size.
        drawable.setBounds(
            0,
            0,
            size.width.roundToInt(),
            size.height.roundToInt(),
        )

        // Saving and restoring keeps any canvas changes the drawable makes from leaking into later
        // drawing.
        try {
            canvas.save()
            drawable.draw(canvas.nativeCanvas)
        } finally {
            canvas.restore()
        }
    }

    override fun onAbandoned() {
        // A painter that was abandoned gets the same teardown as one that was forgotten.
        onForgotten()
    }

    override fun onForgotten() {
        if (drawable is Animatable) {
            (drawable as Animatable).stop()
        }
        drawable.setVisible(false, false)
        // Detaching the callback stops invalidations from reaching this painter once it leaves
        // composition.
        drawable.callback = null
    }

    override fun onRemembered() {
        drawable.callback = callback.value
        drawable.setVisible(true, true)
        if (drawable is Animatable) {
            (drawable as Animatable).start()
        }
    }

    /**
     * Gives the drawable its natural bounds up front, but only when both intrinsic dimensions are
     * reported; -1 means none, and such a drawable keeps its existing bounds.
     */
    init {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        if (w >= 0 && h >= 0) {
            drawable.setBounds(0, 0, w, h)
        }
    }
}

/**
 * One main-looper handler, created on first use, serves the frame scheduling of every painter.
 */
internal val mainHandler: Handler by
    lazy(LazyThreadSafetyMode.NONE, MainHandlerSupplier.instance)

// Unspecified when the drawable reports no intrinsic dimensions.
internal val Drawable.intrinsicSize: Size
    get() =
        if (intrinsicWidth >= 0 && intrinsicHeight >= 0) {
            Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
