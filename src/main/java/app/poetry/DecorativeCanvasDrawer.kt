package app.poetry

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws four layered shapes around the canvas centre. Their sizes and offsets follow three states
 * read as numbers; the flags are split at 0.5.
 */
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
        // This is the smaller canvas side, not half of it. Each shape's size is a fraction of it:
        // 0.62, 0.4, 0.22 and 0.045.
        val radius = Math.min(drawScope.size.width, drawScope.size.height)

        // Nothing is drawn on an empty or zero-width canvas.
        if (!(radius <= 0f)) {
            // For progress 0..1 this maps to 0.84..1.22. On a 400x300 canvas at progress 1, the
            // first size is 300*0.62*1.22, about 227.
            val maxScale = (progressState.value as Number).toFloat() * 0.38000005f + 0.84f
            val siderRadius = (progressState.value as Number).toFloat() * 0.28999996f + 0.36f
            // The flags flip the sign of each offset, moving the shape to the opposite side of
            // centre.
            val offsetX = if ((upState.value as Number).toFloat() > 0.5f) 34f else -30f
            val offsetY = if ((sideState.value as Number).toFloat() > 0.5f) -26f else 22f
            val size = radius * 0.62f * maxScale

            val rectangle = Brush.radialGradient(
                listOf(
                    primaryColor.copy(alpha = siderRadius * 0.26f),
                    primaryColor.copy(alpha = 0f)
                ),
                Offset(centerX + offsetX, centerY + offsetY),
                radius = size
            )
            drawScope.drawCircle(rectangle, size, Offset(centerX + offsetX, centerY + offsetY))

            // The progress is inverted, so the second shape grows as the first shrinks: scale runs
            // 1.16 down to 0.9.
            val auth = 1f - (progressState.value as Number).toFloat()
            val startScale = auth * 0.26f + 0.9f
            val width = auth * 0.19999999f + 0.5f
            val auth2 = if ((sideState.value as Number).toFloat() > 0.5f) -28f else 24f
            val authErrorMessage = if ((upState.value as Number).toFloat() > 0.5f) 20f else -18f
            val forgotPassword = 0.4f * radius * startScale
            val rectangle2 = Brush.radialGradient(
                listOf(
                    secondaryColor.copy(alpha = width * 0.3f),
                    secondaryColor.copy(alpha = 0f)
                ),
                Offset(centerX + auth2, centerY + authErrorMessage),
                radius = forgotPassword
            )
            drawScope.drawCircle(rectangle2, forgotPassword, Offset(centerX + auth2, centerY + authErrorMessage))

            // The third shape scales from 0.9 to 1.12 with progress.
            val authScale = (progressState.value as Number).toFloat() * 0.22000003f + 0.9f
            val maxHeight = if ((upState.value as Number).toFloat() > 0.5f) -12f else 12f
            val seed = if ((sideState.value as Number).toFloat() > 0.5f) 10f else -10f
            val viewSize = 0.22f * radius * authScale
            val rectangle3 = Brush.radialGradient(
                listOf(
                    accentColor.copy(alpha = 0.62f),
                    secondaryColor.copy(alpha = 0.34f),
                    secondaryColor.copy(alpha = 0f)
                ),
                Offset(centerX + maxHeight, centerY + seed),
                radius = viewSize
            )
            drawScope.drawCircle(rectangle3, viewSize, Offset(centerX + maxHeight, centerY + seed))

            // The smallest shape scales from 0.88 to 1.14 with progress.
            val redo = (progressState.value as Number).toFloat() * 0.26f + 0.88f
            val appendToDb = (progressState.value as Number).toFloat() * 0.25f + 0.55f
            val maxY = if ((sideState.value as Number).toFloat() > 0.5f) 6f else -6f
            val minY = if ((upState.value as Number).toFloat() > 0.5f) -5f else 5f
            val textSize = 0.045f * radius * redo
            val rectangle4 = Brush.radialGradient(
                listOf(
                    tertiaryColor.copy(alpha = appendToDb * 0.85f),
                    tertiaryColor.copy(alpha = 0f)
                ),
                Offset(centerX + maxY, centerY + minY),
                radius = textSize
            )
            drawScope.drawCircle(rectangle4, textSize, Offset(centerX + maxY, centerY + minY))
        }

        return Unit
    }
}
