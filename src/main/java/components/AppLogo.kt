package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorTokens
import theme.FontTokens

/** The app's mark: 诗 on the accent colour; the caller gives its size and shape. */
@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    // The background fills whatever bounds the modifier gives. A round or rounded logo needs a
    // clip in the caller's modifier.
    Box(modifier.background(ColorTokens.accent), contentAlignment = Alignment.Center) {
        // The glyph size is fixed at 44sp and does not scale with the box, so a small box can crop
        // it.
        Text("诗", color = ColorTokens.textPrimary, fontSize = 44.sp, fontFamily = FontTokens.title)
    }
}
