/*
 * Places a dropdown popup next to its anchor, one axis at a time. For each axis it tries candidate
 * positioners in order and keeps the first result that fits the window; vertical fit also requires
 * a margin at top and bottom. If none fits, the last candidate wins. Which final candidate is
 * offered depends on which half of the window holds the anchor's centre. The chosen rectangle is
 * passed to onPositionCalculated before the offset is returned.
 */
package ui.menu

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.util.fastForEachIndexed
import androidx.compose.ui.window.PopupPositionProvider
import d1.a_2
import d1.b_2
import n0.q4_2

class DropdownMenuPositionProvider(
    private val contentOffset: DpOffset,
    private val density: Density,
    private val onPositionCalculated: (anchorBounds: IntRect, menuBounds: IntRect) -> Unit
) : PopupPositionProvider {
    /**
     * Converted to pixels once, with the density given at construction.
     */
    private val verticalMargin = with(density) { q4_2.a.roundToPx() }
    private val horizontalOffset = with(density) { contentOffset.x.roundToPx() }
    private val verticalOffset = with(density) { contentOffset.y.roundToPx() }

    /**
     * Entries 0 and 1 are always tried first; only one of entries 2 and 3 is added, chosen by the
     * anchor's horizontal half.
     */
    private val positionsX = listOf(
        HorizontalAnchor(b_2.H, b_2.H, horizontalOffset),
        HorizontalAnchor(b_2.J, b_2.J, horizontalOffset),
        HorizontalPlacement(a_2.c),
        HorizontalPlacement(a_2.d)
    )
    /**
     * Entries 0 to 2 are always tried; only one of entries 3 and 4 is added, chosen by the
     * anchor's vertical half.
     */
    private val positionsY = listOf(
        VerticalAnchor(b_2.E, b_2.G, verticalOffset),
        VerticalAnchor(b_2.G, b_2.E, verticalOffset),
        VerticalAnchor(b_2.F, b_2.E, verticalOffset),
        VerticalPlacement(b_2.E, verticalMargin),
        VerticalPlacement(b_2.G, verticalMargin)
    )

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        val anchorCenterX = anchorBounds.left + (anchorBounds.right - anchorBounds.left) / 2
        val anchorCenterY = anchorBounds.top + anchorBounds.height / 2
        // Example: window width 1080, anchor from 100 to 300 gives centre 200 < 540, so
        // positionsX[2] is the last candidate.
        val horizontalSelectors = if (anchorCenterX < windowSize.width / 2) {
            listOf(positionsX[0], positionsX[1], positionsX[2])
        } else {
            listOf(positionsX[0], positionsX[1], positionsX[3])
        }
        val verticalSelectors = if (anchorCenterY < windowSize.height / 2) {
            listOf(positionsY[0], positionsY[1], positionsY[2], positionsY[3])
        } else {
            listOf(positionsY[0], positionsY[1], positionsY[2], positionsY[4])
        }

        var x = 0
        run horizontal@{
            horizontalSelectors.fastForEachIndexed { index, helper ->
                x = helper.calculatePosition(anchorBounds, windowSize, popupContentSize.width, layoutDirection)
                // A result fits if it is not negative and its right edge is within the window
                // width. The last candidate is accepted even when it overflows.
                if (index == horizontalSelectors.lastIndex || (x >= 0 && (x + popupContentSize.width) <= windowSize.width)) {
                    return@horizontal
                }
            }
        }
        var y = 0
        run vertical@{
            verticalSelectors.fastForEachIndexed { index, helper ->
                y = helper.calculatePosition(anchorBounds, windowSize, popupContentSize.height)
                // Example: margin 48, window height 2000, popup height 400. y=1700 is rejected
                // because 2100 > 1952, so the next candidate is tried.
                if (index == verticalSelectors.lastIndex || (y >= verticalMargin && (y + popupContentSize.height) <= windowSize.height - verticalMargin)) {
                    return@vertical
                }
            }
        }
        val menuRect = IntRect(
            left = x,
            top = y,
            right = x + popupContentSize.width,
            bottom = y + popupContentSize.height
        )
        val position: IntOffset = IntOffset(x = x, y = y)
        // Runs on every position calculation, not only when the position changes.
        onPositionCalculated(anchorBounds, menuRect)
        return position
    }

    /**
     * The pixel offsets are left out because they follow from contentOffset and density. The
     * callback is compared with its own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DropdownMenuPositionProvider) return false
        if (contentOffset != other.contentOffset) return false
        if (density != other.density) return false
        if (verticalMargin != other.verticalMargin) return false
        if (onPositionCalculated != other.onPositionCalculated) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal providers hash alike.
     */
    override fun hashCode(): Int {
        var result = contentOffset.hashCode()
        result = 31 * result + density.hashCode()
        result = 31 * result + verticalMargin
        result = 31 * result + onPositionCalculated.hashCode()
        return result
    }

    override fun toString(): String {
        return "DropdownMenuPositionProvider(contentOffset=$contentOffset, density=$density, verticalMargin=$verticalMargin, onPositionCalculated=$onPositionCalculated)"
    }
}
