/*
 * Wraps one measuring modifier node as a layout coordinator, handing measuring, intrinsic sizing
 * and drawing to measurePolicy along with the inner coordinator, so innerNodeCoordinator must be
 * set before any of them runs. measure records the constraints, stores the policy's result, calls
 * onMeasured and returns this node as the placeable. placeAt then places this node and, unless
 * placing is shallow, lets that stored result place the children. A lookahead delegate exists from
 * construction when the layout node has a lookahead root, or is created on demand, and alignment
 * lines come from it when present.
 */
package app.layout

import app.ui.lambdas.AlignmentLineKey
import app.ui.lambdas.MeasuredPlaceable
import d1.ModifierNode
import app.feed.ComposeHostView
import k1.ColorValues
import k1.DrawCanvas
import k1.createPaint
import n1.DrawLayer
import n4.PlatformPaint

internal class ModifiedLayoutNode(
    layoutNode: ComposeLayoutNode,
    measurePolicy: MeasuringNode
) : BaseNodeCoordinator(layoutNode) {
    /**
     * Assigning the instance already held skips the kind check, so only a different node is
     * rejected.
     */
    var measurePolicy: MeasuringNode = measurePolicy
        set(value) {
            // A node carrying kind bit 0x200 cannot take the place of the current one.
            if (value != field && ((value as ModifierNode).node.kindSet and 0x200) != 0) {
                throw ClassCastException()
            }
            field = value
        }
    private var lookaheadDelegate: LookaheadDelegateNode? = null

    init {
        // Only nodes under a lookahead root get a delegate here; ensureLookaheadDelegate adds one
        // later if needed.
        lookaheadDelegate = if (layoutNode.lookaheadRoot != null) {
            LookaheadDelegateNode(this)
        } else null
        // The constructor applies the same kind-bit rule as the setter.
        if (((measurePolicy as ModifierNode).node.kindSet and 0x200) != 0) {
            throw ClassCastException()
        }
    }

    override fun ensureLookaheadDelegate() {
       if (lookaheadDelegate == null) {
           lookaheadDelegate = LookaheadDelegateNode(this)
        }
    }

    override fun getLookaheadDelegate(): LookaheadDelegateBase? = lookaheadDelegate

    override fun measure(constraints: Long): MeasuredPlaceable {
        // The constraints are recorded before the policy runs, so the coordinator already holds
        // them during the policy's measure call.
        setMeasurementConstraints(constraints)
        val measureNode = measurePolicy
        val measuredSize = measureNode.measure(
            this,
            innerNodeCoordinator!!,
            constraints
        )
        // The stored result is what placeAt later uses to place the children.
        setMeasureResult(measuredSize)
        onMeasured()
        return this
    }

    override fun getModifier(): ModifierNode = (measurePolicy as ModifierNode).node
    override fun minIntrinsicWidth(height: Int): Int {
        val measureNode = measurePolicy
        return measureNode.minIntrinsicWidth(this, innerNodeCoordinator!!, height)
    }

    override fun minIntrinsicHeight(width: Int): Int {
        val measureNode = measurePolicy
        return measureNode.minIntrinsicHeight(this, innerNodeCoordinator!!, width)
    }

    override fun maxIntrinsicWidth(height: Int): Int {
        val measureNode = measurePolicy
        return measureNode.maxIntrinsicWidth(this, innerNodeCoordinator!!, height)
    }

    override fun maxIntrinsicHeight(width: Int): Int {
        val measureNode = measurePolicy
        return measureNode.maxIntrinsicHeight(this, innerNodeCoordinator!!, width)
    }

    override fun drawNode(canvas: DrawCanvas, layer: DrawLayer) {
        innerNodeCoordinator!!.draw(canvas, layer)
        // The bounds outline is drawn over the inner content, and only while the owning host view
        // reports show-layout-bounds.
        if ((requireOwner(layoutNode) as ComposeHostView).getShowLayoutBounds()) {
            drawBorder(canvas, DebugBoundsPaint)
        }
    }

    override fun placeAt(
        position: Long,
        zIndex: Float,
        layerBlock: ((Any?) -> Any?)?
    ) {
        placeSelf(position, zIndex, layerBlock)
        // A shallow placement moves only this coordinator: onPlaced and child placement are
        // skipped.
        if (!isShallowPlacing) {
            onPlaced()
            getMeasureResult().placeChildren()
            innerNodeCoordinator!!
        }
    }

    override fun getAlignmentLine(alignmentLine: AlignmentLineKey): Int {
        val lookahead = lookaheadDelegate
        if (lookahead != null) {
            // With a delegate, a line missing from its map yields Int.MIN_VALUE instead of being
            // computed.
            return (lookahead.alignmentLinesMap[alignmentLine] as Int?) ?: Int.MIN_VALUE
        }
        return calculateAlignmentAndPlaceChildAsNeeded(this, alignmentLine)
    }

    companion object {
        /**
         * One paint shared by every instance for the debug outline, set to boundsColor with a
         * stroke width of 1.0f.
         */
        val DebugBoundsPaint: PlatformPaint = createPaint().apply {
            val unusedColor = ColorValues.defaultValue
            setColor(ColorValues.boundsColor)
            setStrokeWidth(1.0f)
            setStyle(1)
        }
    }
}
