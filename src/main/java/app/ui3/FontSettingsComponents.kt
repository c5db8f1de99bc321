package app.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorTokens

/**
 * The reading settings page's preview and font scheme cards. The compiled form named them in a
 * package `fonts`; a `fonts/` folder on the classpath hides the system fonts Robolectric's native
 * graphics load, so they stand beside ReadingSettingsContent.
 */
object FontSettingsComponents {
    /** A verse set in [fontFamily] at [scale], under the scheme's [label] and the size in percent. */
    @Composable
    fun FontPreview(label: String, percent: Int, fontFamily: FontFamily, scale: Float) {
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
            Column(Modifier.padding(20.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text("$label · $percent%", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                // The verse grows with the scale from a 20 sp base, so a scale of 1.25 sets it at
                // 25 sp, while the label stays at 13 sp.
                Text("春眠不觉晓，处处闻啼鸟。", fontFamily = fontFamily, fontSize = (20 * scale).sp)
            }
        }
    }

    /** One scheme: its name in its own face, marked when [selected]; a tap runs [onClick]. */
    @Composable
    fun FontOptionCard(option: FontOption, selected: Boolean, scale: Float, onClick: () -> Unit) {
        // A selected card gets a 2 dp accent border instead of the 1 dp outline, and together with
        // 已选 that marks the choice.
        Surface(
            Modifier.fillMaxWidth().clickable(onClick = onClick),
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(if (selected) 2.dp else 1.dp, if (selected) ColorTokens.accent else MaterialTheme.colorScheme.outlineVariant),
        ) {
            Row(Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // The name is set in the scheme's own face and scaled from 16 sp, so 1.5 gives 24
                // sp. weight(1f) keeps the mark at the row's end.
                Text(option.label, Modifier.weight(1f), fontFamily = option.family, fontSize = (16 * scale).sp)
                if (selected) Text("已选", color = ColorTokens.accent, fontSize = 13.sp)
            }
        }
    }
}
