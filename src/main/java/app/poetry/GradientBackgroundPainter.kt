/*
 * Decorative background painters for a DrawScope. drawPathHeader places dots at fractional
 * positions scaled to the current size, so one dot list fits any canvas. drawBreathingGlow draws
 * two radial glows whose centre, radius and alpha all follow the progress value. The second glow
 * uses 1 − progress, so it shrinks and fades while the first grows. Both return without drawing
 * when the area has no width or height.
 */
package app.poetry

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.math.max
import kotlin.math.min

internal fun DrawScope.drawPathHeader(
    color: Color,
    dots: List<Dot>
) {
    val w = size.width
    val h = size.height
    // Only the centres scale with the size; dot.radius is used as given, in pixels.
    if (min(w, h) <= 0f) return
    dots.forEach { dot ->
        drawCircle(
            color = color.copy(alpha = dot.alpha),
            radius = dot.radius,
            center = Offset(dot.fractionX * w, dot.fractionY * h)
        )
    }
}

// Two soft glows that drift and pulse in opposite directions as the progress changes.
internal fun DrawScope.drawBreathingGlow(
    primary: Color,
    secondary: Color,
    progress: State<Float>
) {
    val w = size.width
    val h = size.height
    if (w <= 0f || h <= 0f) return
    // Both glows scale from 72% of the longer side, so a 1000×600 area gives a base of 720 px.
    val baseRadius = max(w, h) * 0.72f
    // Progress 0.5 puts the centre at (0.3w, 0.32h); progress 1 moves it to (0.325w, 0.295h), a
    // shift of 2.5% of each side.
    val firstCenter = Offset(
        ((progress.value - 0.5f) * 0.05f + 0.3f) * w,
        (0.32f - (progress.value - 0.5f) * 0.05f) * h
    )
    // Progress 0 gives scale 0.88 and alpha 0.3; progress 1 gives scale 1.06 and alpha 0.62.
    val firstScale = progress.value * 0.18f + 0.88f
    val firstAlpha = progress.value * 0.32f + 0.3f
    val firstRadius = firstScale * baseRadius
    drawCircle(
        brush = Brush.radialGradient(
            listOf(
                primary.copy(alpha = firstAlpha),
                secondary.copy(alpha = firstAlpha * 0.4f),
                Color.Transparent
            ),
            center = firstCenter,
            radius = firstRadius
        ),
        radius = firstRadius,
        center = firstCenter
    )
    // At progress 1, inverse is 0 and drift is −0.03, so the centre sits at (0.75w, 0.67h) with
    // alpha 0.24 and radius 0.86 × base.
    val inverse = 1f - progress.value
    val drift = (inverse - 0.5f) * 0.06f
    val secondCenter = Offset((0.72f - drift) * w, (drift + 0.7f) * h)
    val secondAlpha = inverse * 0.28f + 0.24f
    val secondRadius = baseRadius * (0.2f * inverse + 0.86f)
    drawCircle(
        brush = Brush.radialGradient(
            listOf(
                secondary.copy(alpha = secondAlpha),
                primary.copy(alpha = secondAlpha * 0.35f),
                Color.Transparent
            ),
            center = secondCenter,
            radius = secondRadius
        ),
        radius = secondRadius,
        center = secondCenter
    )
}
