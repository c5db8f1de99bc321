/*
 * A replacement span that draws nothing and keeps a slot of placeholderWidth. getSize records the
 * paint's font metrics, marks the span laid out and copies the metrics into the line's metrics,
 * stretching ascent to cover placeholderHeight. Reading either dimension before getSize has run
 * throws IllegalStateException.
 */
package ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlaceholderSpan : ReplacementSpan() {
    private var placeholderWidth = 0
        get() {
            if (!laidOut) {
                throw IllegalStateException("PlaceholderSpan is not laid out yet.")
            }
            return field
        }
    var placeholderHeight = 0
        get() {
            if (!laidOut) {
                throw IllegalStateException("PlaceholderSpan is not laid out yet.")
            }
            return field
        }
        private set

    lateinit var fontMetrics: Paint.FontMetricsInt
        private set
    /**
     * Set by the first getSize call and never cleared.
     */
    private var laidOut: Boolean = false

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) = Unit

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        // Set before validation, so the getters work even if the check below throws.
        laidOut = true
        val fontSize = paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Rejects equal values as well, which means a zero-height line.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }
        // ceil(0f) is 0, so both dimensions are always 0.
        placeholderWidth = ceil(0f).toInt()
        placeholderHeight = ceil(0f).toInt()
        fmi?.run {
            ascent = fontMetrics.ascent
            descent = fontMetrics.descent
            leading = fontMetrics.leading
            // Raises ascent so the line is at least placeholderHeight tall. With height 0 this
            // changes ascent only if it is positive.
            if (ascent > -placeholderHeight) {
                ascent = -placeholderHeight
            }
            // Widens top and bottom so they cover the possibly adjusted ascent and descent.
            top = min(fontMetrics.top, ascent)
            bottom = max(fontMetrics.bottom, descent)
        }
        // The returned width is the span's horizontal advance, here 0.
        return placeholderWidth
    }
}
