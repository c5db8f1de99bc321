/*
 * Paints a splash background in three layers, each drawn over the last: a solid base color, then a
 * top-left to bottom-right wash of the genre's accent color, then a faint highlight glow. The wash
 * fades from 42% to 10% alpha and then to transparent.
 */
package app.poetry

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui7.ComposeUiHelpers
import app.ui.theme.ColorTokens
import kotlin.math.max

internal fun DrawScope.drawPathSplash(
    color: Color,
    genre: String
) {
    val accent = ComposeUiHelpers.colorForGenre(genre)
    val w = size.width
    val h = size.height
    drawRect(color)
    drawRect(
        brush = Brush.linearGradient(
            listOf(
                accent.copy(alpha = 0.42f),
                accent.copy(alpha = 0.1f),
                Color.Transparent
            ),
            start = Offset.Zero,
            end = Offset(w, h)
        )
    )
    // The glow is centred on the top-right corner (w, 0), and its radius is 0.8 of the longer
    // side, so a 1000×600 area gets an 800 px glow.
    drawRect(
        brush = Brush.radialGradient(
            colors = listOf(
                ColorTokens.highlight.copy(alpha = 0.16f),
                Color.Transparent
            ),
            center = Offset(w, 0f),
            radius = max(w, h) * 0.8f
        )
    )
}
