/*
 * Reads fade and scale data from one enter and one exit transition: kind 1 and the fallback branch
 * map an EnterExitState to a target alpha or scale, while kinds 0 and 2 map a TransitionSet to an
 * animation spec.
 */
package animation.transition

import animation.core.TransitionSet
import com.google.android.gms.internal.ads.sr0
import kotlin.jvm.internal.Lambda

/** 此类用来获取进入/退出动画的目标值及 AnimSpec */
class TransitionDataLambda(
  val enterTransition: EnterTransition,
  val exitTransition: ExitTransition,
  val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = when(kind) {
    1 -> p1.let {
      val reactType = p1 as EnterExitState
      // Ordinal 0 reads the enter fade, 2 the exit fade and 1 is fixed at 1f; a missing fade also
      // yields 1f, and any other ordinal throws.
      when (reactType.ordinal) {
        0 -> enterTransition.data.fade?.alpha ?: 1f
        1 -> 1f
        2 -> exitTransition.data.fade?.alpha ?: 1f
        else -> throw sr0(0)
      }
    }
    0 -> p1.let {
      val transitionType = p1 as TransitionSet
      // Only PreEnter to Visible picks the enter spec, and only Visible to PostExit picks the exit
      // spec; any other pair, or a missing fade, falls back to defaultSpec.
      when {
        transitionType.matches(EnterExitState.PreEnter, EnterExitState.Visible) -> enterTransition.data.fade?.animationSpec ?: EmptyTransition.defaultSpec
        transitionType.matches(EnterExitState.Visible, EnterExitState.PostExit) -> exitTransition.data.fade?.animationSpec ?: EmptyTransition.defaultSpec
        else -> EmptyTransition.defaultSpec
      }
    }
    2 -> p1.let {
      val transitionType = p1 as TransitionSet
      // Makes the same choice as kind 0 but reads scale instead of fade.
      when {
        transitionType.matches(EnterExitState.PreEnter, EnterExitState.Visible) -> enterTransition.data.scale?.animationSpec ?: EmptyTransition.defaultSpec
        transitionType.matches(EnterExitState.Visible, EnterExitState.PostExit) -> exitTransition.data.scale?.animationSpec ?: EmptyTransition.defaultSpec
        else -> EmptyTransition.defaultSpec
      }
    }
    else -> p1.let {
      val reactType = p1 as EnterExitState
      // Mirrors kind 1 for scale; e.g. an exit scale of 0.8 at ordinal 2 returns 0.8.
      when (reactType.ordinal) {
        0 -> enterTransition.data.scale?.scale ?: 1f
        1 -> 1f
        2 -> exitTransition.data.scale?.scale ?: 1f
        else -> throw sr0(0)
      }
    }
  }
}
