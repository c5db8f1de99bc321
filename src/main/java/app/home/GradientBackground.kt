/*
 * Paints a layered backdrop as a DrawScope lambda in four full-area passes: a diagonal linear
 * gradient from a fixed colour through faint tints of both colours, a start-colour glow from the
 * top-right corner, an end-colour glow from the bottom-left corner, and a black veil. Each
 * drawRect covers the whole size, so the order decides which layer sits over which.
 */
package app.home

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class GradientBackground(
    val startColor: Color,
    val endColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(e: DrawScope) {
        // 1. 底层背景
        val colors = listOf(
                Color(android.graphics.Color.parseColor("#F7F2E5")),
                startColor.copy(alpha = 0.34f),
                endColor.copy(alpha = 0.18f)
        )
        // The gradient runs from the top-left corner to the bottom-right corner, so it follows the
        // current size.
        e.drawRect(
            Brush.linearGradient(
                colors,
                Offset(0.0f, 0.0f),
                Offset(e.size.width, e.size.height)
            )
        )

        // 2. 主色光晕
        val transparent = Color.Transparent
        e.drawRect(
            Brush.radialGradient(
                listOf(startColor.copy(alpha = 0.38f), transparent),
                Offset(e.size.width, 0.0f),
                Math.max(e.size.width, e.size.height) * 0.85f
            )
        )

        // 3. 次色光晕
        e.drawRect(
            Brush.radialGradient(
                listOf(endColor.copy(alpha = 0.2f), transparent),
                Offset(0.0f, e.size.height),
                Math.max(e.size.width, e.size.height) * 0.9f
            )
        )

        // 4. 阴影遮罩
        e.drawRect(Color.Black.copy(alpha = 0.3f))
    }
}
