/*
 * Paints a soft decorative glow made of four radial-gradient circles stacked around the center of
 * the drawing area. Their sizes and opacities follow a progress state, and two toggle states flip
 * each circle's offset from the center between two fixed positions. Circles are drawn from the
 * largest to the smallest, so each later one paints over the earlier ones.
 */
package app.poetry

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class DecorativeCanvasDrawer(
    private val primaryColor: Color,
    private val progressState: State<*>,
    private val upState: State<*>,
    private val sideState: State<*>,
    private val secondaryColor: Color,
    private val accentColor: Color,
    private val tertiaryColor: Color
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        val drawScope = p1 as DrawScope

        val centerX = drawScope.size.width / 2f
        val centerY = drawScope.size.height / 2f
        val minSide = Math.min(drawScope.size.width, drawScope.size.height)

        // When the area has no width or no height, nothing is drawn and Unit is still returned.
        if (!(minSide <= 0f)) {
            // Progress 0 gives a scale of 0.84 and alpha of 0.36, and progress 1 gives 1.22 and
            // 0.65. Values in between scale linearly.
            val maxScale = (progressState.value as Number).toFloat() * 0.38000005f + 0.84f
            val outerAlpha = (progressState.value as Number).toFloat() * 0.28999996f + 0.36f
            // The toggles are read as on above 0.5. Each circle pairs upState and sideState with
            // different axes and signs, so flipping one toggle moves the circles in different
            // directions.
            val offsetX = if ((upState.value as Number).toFloat() > 0.5f) 34f else -30f
            val offsetY = if ((sideState.value as Number).toFloat() > 0.5f) -26f else 22f
            // For an 800 by 1000 area at progress 1, the radius is 800 × 0.62 × 1.22 ≈ 605.
            val size = minSide * 0.62f * maxScale

            // The gradient shares the circle's center and radius, so the color fades to fully
            // transparent exactly at the circle's edge.
            val outerBrush = Brush.radialGradient(
                listOf(
                    primaryColor.copy(alpha = outerAlpha * 0.26f),
                    primaryColor.copy(alpha = 0f)
                ),
                Offset(centerX + offsetX, centerY + offsetY),
                radius = size
            )
            drawScope.drawCircle(outerBrush, size, Offset(centerX + offsetX, centerY + offsetY))

            // The second circle grows and brightens as progress falls. At progress 0 its scale is
            // 1.16 and its alpha 0.7; at progress 1 they are 0.9 and 0.5.
            val inverseProgress = 1f - (progressState.value as Number).toFloat()
            val secondScale = inverseProgress * 0.26f + 0.9f
            val secondAlpha = inverseProgress * 0.19999999f + 0.5f
            val secondOffsetX = if ((sideState.value as Number).toFloat() > 0.5f) -28f else 24f
            val secondOffsetY = if ((upState.value as Number).toFloat() > 0.5f) 20f else -18f
            val secondRadius = 0.4f * minSide * secondScale
            val secondBrush = Brush.radialGradient(
                listOf(
                    secondaryColor.copy(alpha = secondAlpha * 0.3f),
                    secondaryColor.copy(alpha = 0f)
                ),
                Offset(centerX + secondOffsetX, centerY + secondOffsetY),
                radius = secondRadius
            )
            drawScope.drawCircle(secondBrush, secondRadius, Offset(centerX + secondOffsetX, centerY + secondOffsetY))

            val thirdScale = (progressState.value as Number).toFloat() * 0.22000003f + 0.9f
            val thirdOffsetX = if ((upState.value as Number).toFloat() > 0.5f) -12f else 12f
            val thirdOffsetY = if ((sideState.value as Number).toFloat() > 0.5f) 10f else -10f
            val thirdRadius = 0.22f * minSide * thirdScale
            // Unlike the others, this circle uses three stops with fixed alphas. It blends from
            // the accent color in the middle into the secondary color before fading out.
            val thirdBrush = Brush.radialGradient(
                listOf(
                    accentColor.copy(alpha = 0.62f),
                    secondaryColor.copy(alpha = 0.34f),
                    secondaryColor.copy(alpha = 0f)
                ),
                Offset(centerX + thirdOffsetX, centerY + thirdOffsetY),
                radius = thirdRadius
            )
            drawScope.drawCircle(thirdBrush, thirdRadius, Offset(centerX + thirdOffsetX, centerY + thirdOffsetY))

            val innerScale = (progressState.value as Number).toFloat() * 0.26f + 0.88f
            val innerAlpha = (progressState.value as Number).toFloat() * 0.25f + 0.55f
            val innerOffsetX = if ((sideState.value as Number).toFloat() > 0.5f) 6f else -6f
            val innerOffsetY = if ((upState.value as Number).toFloat() > 0.5f) -5f else 5f
            // The innermost circle is small: on an 800-pixel minimum side its radius is 36 ×
            // innerScale, between about 32 and 41.
            val innerRadius = 0.045f * minSide * innerScale
            val innerBrush = Brush.radialGradient(
                listOf(
                    tertiaryColor.copy(alpha = innerAlpha * 0.85f),
                    tertiaryColor.copy(alpha = 0f)
                ),
                Offset(centerX + innerOffsetX, centerY + innerOffsetY),
                radius = innerRadius
            )
            drawScope.drawCircle(innerBrush, innerRadius, Offset(centerX + innerOffsetX, centerY + innerOffsetY))
        }

        return Unit
    }
}
