/*
 * Acts as a one-argument callback whose branch is picked by kind: kind 0 places a Placeable during
 * layout and any other kind draws, so context and styleParam are cast to different types in each
 * branch.
 */
package animation.transition

import drawing.DrawDefaults
import drawing.DrawStyle
import graphics.Brush
import kotlin.jvm.internal.Lambda
import layer.LayerSpec
import layout.Placeable
import layout.PlacementScope
import node.DrawContext
import ui.OffsetPacking
import units.Offsets

class AnimationLambda(
  val context: Any?,
  val startOffset: Long,
  val endOffset: Long,
  val styleParam: Any?,
  val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = if (kind == 0) {
    // places the content at the sum of both packed offsets
    val scope = p1 as PlacementScope
    val placeable = context as Placeable
    val start = startOffset
    val end = endOffset
    val layer = styleParam as LayerSpec?

    val sz0 = (start shr 32).toInt() + (end shr 32).toInt()
    val sz1 = (start and 0xFFFFFFFFL).toInt() + (end and 0xFFFFFFFFL).toInt()
    val position = OffsetPacking.pack(sz0, sz1)

    PlacementScope.prepare(scope, placeable)
    placeable.placeAt(Offsets.plus(position, placeable.offset), 0f, layer)
    Unit
  } else {
    // draws the content, then a rectangle with the given brush and style
    val drawScope = p1 as DrawContext
    drawScope.drawContent()
    val value = context as Brush
    val style = styleParam as DrawStyle
    // In this branch startOffset and endOffset go to drawRect as they are, without being split.
    DrawDefaults.drawRect(drawScope, value, startOffset, endOffset, 0f, style, 104)
    Unit
  }
}
