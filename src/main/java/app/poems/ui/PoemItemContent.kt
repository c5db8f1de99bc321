/*
 * Wraps the header pieces of a tune's poem list as composables for a lazy list. Header and meta
 * hand the detail to shared CipaiHeader and CipaiMeta. The poems header draws a title row with the
 * detail's poem count.
 */
package app.poems.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.poetry.model.CipaiDetail
import app.ui.common.CipaiHeader
import app.ui.common.CipaiMeta
import app.ui.theme.AppFonts
import app.ui.theme.ColorTokens

// ── Composable item helpers ──────────────────────────────────

@Composable
internal fun PoemItem_Header(detail: CipaiDetail) {
    CipaiHeader(detail)
}

@Composable
internal fun PoemItem_Meta(detail: CipaiDetail) {
    CipaiMeta(detail)
}

@Composable
internal fun PoemItem_PoemsHeader(detail: CipaiDetail) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
        // weight(1f) gives the title all leftover width, pushing the count to the right edge, and
        // Alignment.Bottom lines up the bottoms of the 22sp and 13sp texts.
        Text("词作", fontSize = 22.sp, fontWeight = FontWeight.Medium, fontFamily = AppFonts.title, color = MaterialTheme.colorScheme.onBackground, modifier = Modifier.weight(1f))
        // The count is read from the detail, not from the number of loaded entries.
        Text("${detail.poemCount} 首", fontSize = 13.sp, fontWeight = FontWeight.Normal, color = ColorTokens.subtle)
    }
}
