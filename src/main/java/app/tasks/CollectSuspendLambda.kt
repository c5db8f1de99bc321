/*
 * Handles one press of a tap gesture. It launches a coroutine that records a new press, then
 * suspends until the pointer is released or the gesture is cancelled, and then launches a second
 * coroutine that ends the recorded press.
 */
package app.tasks

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CollectSuspendLambda(
    private val scope: CoroutineScope,
    private val stateHolder: MutableState<PressInteraction.Press?>,
    private val interactionSource: MutableInteractionSource?,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(pressScope: PressGestureScope, offset: Offset) {
        scope.launch(block = StateActionSuspendLambda(stateHolder, offset, interactionSource, 0))
        // True means the pointer was released and false means the gesture was cancelled; mode 0 of
        // LoadSuspendLambda turns this flag into a Release or a Cancel.
        val released = pressScope.tryAwaitRelease()
        scope.launch(block = LoadSuspendLambda(stateHolder, released, interactionSource, 0))
    }
}
