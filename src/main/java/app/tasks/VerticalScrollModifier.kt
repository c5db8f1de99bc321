/*
 * A layout modifier that measures its child with the height range changed through x2.a_2.b, as its
 * own doc comment describes. It reports a height no taller than the incoming constraint. Placement
 * is delegated to ScrollPlacement, which receives this modifier, the placeable and the reported
 * height. Equality and hashing cover all four constructor fields.
 */
package app.tasks

import app.ui.lambdas.u_2
import app.ui.lambdas.k0
import app.ui.lambdas.l0_2
import app.ui.lambdas.i0

class VerticalScrollModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: r2.d0_2,
    val textLayoutResultProvider: me.a_2
) : u_2 {
    /**
     * Measures the child without a height limit and reports at most the incoming maximum height.
     */
    override fun a(
        measureScope: l0_2,
        measurable: i0,
        constraints: Long
    ): k0 {
        val placeable = measurable.C(x2.a_2.b(constraints, 0, 0, 0, Int.MAX_VALUE, 7))
        // The reported height is the smaller of the child's w and x2.a_2.h(constraints). For
        // example, a child of 900 under a limit of 400 reports 400.
        val min = Math.min(placeable.w, x2.a_2.h(constraints))
        val width = placeable.g
        val placement = ScrollPlacement(measureScope, this, placeable, min, 1)
        return measureScope.n(width, min, yd.w_2.g, placement)
    }

    /**
     * Two instances are equal only when the scroller position, cursor offset, transformed text and
     * layout result provider are all equal.
     */
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VerticalScrollModifier) return false
        if (scrollerPosition != other.scrollerPosition) return false
        if (cursorOffset != other.cursorOffset) return false
        if (transformedText != other.transformedText) return false
        if (textLayoutResultProvider != other.textLayoutResultProvider) return false
        return true
    }

    /**
     * Combines the four fields in declaration order with multiplier 31, matching the fields equals
     * compares.
     */
    override fun hashCode(): Int {
        var result = scrollerPosition.hashCode()
        result = result * 31 + cursorOffset.hashCode()
        result = result * 31 + transformedText.hashCode()
        result = result * 31 + textLayoutResultProvider.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerticalScrollLayoutModifier(scrollerPosition=$scrollerPosition, cursorOffset=" +
            "$cursorOffset, transformedText=$transformedText, " +
            "textLayoutResultProvider=$textLayoutResultProvider)"
    }
}
