/*
 * A leading-margin span that takes no width. On a layout's last line, when that line is
 * ellipsized, it translates the canvas right by the sum of the left and right ellipsis padding
 * computed by CoroutineUtils.
 */
package ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import app.poetry.ui3.CoroutineUtils
import m2.z_2

class EllipsisMarginSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        canvas: Canvas?,
        paint: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        if (layout == null || paint == null) {
            return
        }
        val line = layout.getLineForOffset(start)
        // Only the layout's final line is ever shifted.
        if (line == layout.lineCount - 1) {
            val lineNumber = z_2.a
            if (layout.getEllipsisCount(line) > 0) {
                val leftPadding = CoroutineUtils.leftEllipsisPadding(layout, line, paint)
                val padding = CoroutineUtils.rightEllipsisPadding(layout, line, paint) + leftPadding
                // Zero total padding leaves the canvas untouched.
                if (padding == 0f) {
                    return
                }
                canvas!!.translate(padding, 0f)
            }
        }
    }
}
