/*
 * Shows a loading placeholder: a fixed 96 by 40 dp rounded block in the theme's surfaceVariant
 * colour whose opacity fades back and forth without end.
 */
package app.poems.components

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** A tune chip's loading placeholder: a rounded block whose alpha pulses between 1 and 0.55. */
@Composable
fun PulseBackground() {
    // The value goes from 1 to 0.55 over 1000 ms, and Reverse plays it back over the next 1000 ms,
    // so one full pulse lasts two seconds.
    val alpha by rememberInfiniteTransition(label = "pulse").animateFloat(
        1f, 0.55f, infiniteRepeatable(tween(1000), RepeatMode.Reverse), label = "pulseAlpha",
    )
    // alpha must come before background, because the alpha layer wraps only the modifiers after
    // it; with background first, the block would not fade.
    Box(Modifier.size(width = 96.dp, height = 40.dp).alpha(alpha).background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(8.dp)))
}
