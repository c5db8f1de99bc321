/*
 * Runs one of three suspend jobs chosen by mode. Mode 0 cancels any recorded press, then starts
 * and records a new one at offset. Mode 1 starts a clickable node's press and first waits
 * TAP_INDICATION_DELAY when the node sits inside a scrolling container. Any other mode converts
 * offset to a delta and animates from 0 to that delta, passing each step to AnimationStep.
 */
package app.tasks

import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.animation.core.animate
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.requireView
import androidx.compose.ui.node.traverseAncestors
import app.clickable.ClickableNode
import app.clickable.ClickableTimeouts
import app.gestures.ScrollContainerNode
import app.gestures.ScrollController
import app.gestures.ScrollSession
import app.scroll.AnimationStep
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal class StateActionSuspendLambda(
    private val owner: Any,
    private val offset: Offset,
    private val label: Any?,
    private val mode: Int,
) : suspend (Any) -> Unit {
    override suspend fun invoke(input: Any) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val holder = owner as MutableState<PressInteraction.Press?>
                val action = label as MutableInteractionSource?
                val value = holder.value
                // A press that is still open is cancelled first, so the holder never has two open
                // presses when the new one is emitted and stored.
                if (value != null) {
                    action?.emit(PressInteraction.Cancel(value))
                    holder.value = null
                }
                val size = PressInteraction.Press(offset)
                action?.emit(size)
                holder.value = size
            }
            1 -> {
                val node = owner as ClickableNode
                var hasScrollableContainer = false
                // Visits ancestors under the scroll container key; the lambda returns false at the
                // first enabled container, which stops the walk.
                node.traverseAncestors(ScrollContainerNode.TRAVERSE_KEY) {
                    hasScrollableContainer = hasScrollableContainer || (it as ScrollContainerNode).enabled
                    !hasScrollableContainer
                }
                // Without a scrolling ancestor node, fall back to the Android view hierarchy.
                val delayPress = if (!hasScrollableContainer) {
                    // Climbs view parents for as long as they are ViewGroups; the first one that
                    // asks to delay child presses counts as scrollable.
                    var parent: ViewParent? = node.requireView().parent
                    var inScrollableViewGroup = false
                    while (parent != null && parent is ViewGroup) {
                        if (parent.shouldDelayChildPressedState()) {
                            inScrollableViewGroup = true
                            break
                        }
                        parent = parent.parent
                    }
                    inScrollableViewGroup
                } else {
                    true
                }
                // Inside a scrolling container the press is emitted only after the tap delay;
                // otherwise it is emitted at once.
                if (delayPress) {
                    delay(ClickableTimeouts.TAP_INDICATION_DELAY)
                }
                // Unlike mode 0, this mode needs label to be a non-null interaction source, or the
                // cast throws.
                val press = PressInteraction.Press(offset)
                (label as MutableInteractionSource).emit(press)
                node.pressInteraction = press
            }
            else -> {
                val controller = owner as ScrollController
                val session = input as ScrollSession
                // Animates from 0 to the delta for offset, and hands the FloatRef in label, the
                // controller and the session to AnimationStep with 10.
                val target = controller.toDelta(offset)
                animate(0.0f, target, block = AnimationStep(label as Ref.FloatRef, controller, session, 10))
            }
        }
    }
}
