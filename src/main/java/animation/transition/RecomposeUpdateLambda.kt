/*
 * Re-runs TransitionContent.render with the captured arguments and takes the Composer from the
 * first argument; the second argument must be a Number, but its value is dropped.
 */
package animation.transition

import app.layout.Alignment
import app.layout.Modifier2
import composable.AgentUpdateInfo
import kotlin.jvm.internal.Lambda
import runtime.Composer
import runtime.ComposerKt
import ui.TransitionContent

class RecomposeUpdateLambda(
  val receiver: Any?,
  val modifier: Modifier2,
  val content: (Any?) -> Any?,
  val alignment: Alignment,
  val label: String,
  val setter: (Any?) -> Any?,
  val shape: AgentUpdateInfo,
  val flags: Int,
  val flagsExt: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
  override fun invoke(comp: Any?, changed: Any?): Any? {
    val composer = comp as Composer
    (changed as Number).toInt()
    // flags gets its lowest bit set and then passes through updateChangedFlags, while flagsExt is
    // passed on unchanged.
    TransitionContent.render(
      receiver, modifier, content, alignment, label, setter, shape,
      composer, ComposerKt.updateChangedFlags(flags or 1), flagsExt
    )
    return Unit
  }
}
