/*
 * Draws one of three icons chosen by an integer kind fixed at construction, exposed as three
 * shared companion instances. Kinds 0 and 1 show the same 20dp calendar icon in the primary colour
 * and differ only in their accessibility description. Every other kind draws a close icon inside a
 * circular, lightly tinted badge.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.ColorTokens

/** Icon content selected by [kind]. */
class PoetryScreenContent(
    private val kind: Int
) {
    companion object {
        val pastReportsIcon = PoetryScreenContent(0)
        val pickDateIcon = PoetryScreenContent(1)
        val closeTodayPicksIcon = PoetryScreenContent(2)
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Icon(
                    imageVector = PoetryIcons.calendar,
                    contentDescription = "往日诗报",
                    modifier = Modifier.size(20.dp),
                    tint = ColorTokens.primary
                )
            }
            1 -> {
                Icon(
                    imageVector = PoetryIcons.calendar,
                    contentDescription = "选择诗报日期",
                    modifier = Modifier.size(20.dp),
                    tint = ColorTokens.primary
                )
            }
            else -> {
                // The accent colour is read once so the 6% alpha background and the icon tint come
                // from the same value.
                val accent = ColorTokens.accent
                // Clip comes before background so the tint is drawn inside the circle. Padding
                // comes last so the 8dp inset lies inside the tinted area around the 20dp icon,
                // making a 36dp badge.
                val modifier = Modifier
                    .clip(CircleShape)
                    .background(accent.copy(alpha = 0.06f))
                    .padding(8.dp)
                Box(modifier = modifier) {
                    Icon(
                        imageVector = Icons.Outlined.Close,
                        contentDescription = "关闭今日精选",
                        modifier = Modifier.size(20.dp),
                        tint = accent
                    )
                }
            }
        }
    }
}
