/*
 * Turns drags or taps into position updates. The caller's position state keeps the pointer
 * location. onMove gets each new location, and onRelease marks the end of the gesture.
 */
package app.ui4

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

// type 0 tracks drags, any other type reacts to single taps
internal suspend fun PointerInputScope.scrollSuspendLambda(
    type: Int,
    onMove: (Offset) -> Unit,
    onRelease: () -> Unit,
    position: MutableState<Offset>,
) {
    when (type) {
        // Drag start stores the touch point. Each later delta is added to it, so for example a
        // start at (10,20) followed by a drag of (5,-3) gives (15,17). Changes are consumed. Both
        // a normal end and a cancel call onRelease.
        0 -> detectDragGestures(
            onDragStart = { offset ->
                position.value = offset
                onMove(offset)
            },
            onDragEnd = { onRelease() },
            onDragCancel = { onRelease() },
            onDrag = { change, dragAmount ->
                change.consume()
                position.value += dragAmount
                onMove(position.value)
            },
        )
        else -> detectTapGestures(onTap = { offset ->
            position.value = offset
            onMove(offset)
            onRelease()
        })
    }
}
