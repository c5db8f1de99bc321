/*
 * Runs tap detection inside a pointer input block, and separately animates a press scale.
 */
package app.ui4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

// type selects which tap handler is installed for the pointer input block
internal suspend fun PointerInputScope.loadSuspendLambda(type: Int, enabled: Boolean, onClick: () -> Unit) {
    when (type) {
        // For types 0 and 1 the detector is always installed, and taps are dropped while disabled.
        0 -> detectTapGestures(onTap = { if (enabled) onClick() })
        1 -> detectTapGestures(onTap = { if (enabled) onClick() })
        // For other types nothing is installed while disabled, so the function returns right away.
        2 -> if (enabled) detectTapGestures(onTap = { onClick() })
        else -> if (enabled) detectTapGestures(onTap = { onClick() })
    }
}

internal suspend fun animatePressScale(
    scale: Animatable<Float, AnimationVector1D>,
    active: Boolean,
    spec: AnimationSpec<Float>,
) {
    // Goes to full size when active and 0.8 otherwise. It suspends until the animation ends or is
    // cancelled.
    scale.animateTo(if (active) 1f else 0.8f, spec)
}
