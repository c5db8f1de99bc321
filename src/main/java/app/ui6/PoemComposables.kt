/*
 * Groups stateless composables in one object: an item for the realm's menu, the poem-heart
 * report's sections, and card modifiers. TitledSection, PoemTagList and LikedPoetsList share a 24
 * dp horizontal inset. Their headings use the same accent colour, 13 sp size and 2 sp letter
 * spacing, so the sections line up when stacked. cardBackground only delegates to settingsCard
 * with its default 16 dp padding. Every value comes from the parameters, and nothing is kept
 * between calls.
 */
package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.clip
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poetry.model.PoemHeartPoet
import app.ui.theme.ColorTokens

/** The realm menu's items and the poem-heart report's sections. */
object PoemComposables {
    /** One item of the realm's menu. */
    @Composable
    fun ThemedPanel(text: String, onClick: () -> Unit) {
        // The click goes to onClick unchanged, so closing the menu after a choice is left to the
        // caller.
        DropdownMenuItem(text = { Text(text) }, onClick = onClick)
    }

    /** A report section: its title, then its text. */
    @Composable
    fun TitledSection(title: String, text: String) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // This heading style matches the fixed heading in LikedPoetsList; change both together
            // to keep the sections alike.
            Text(title, color = ColorTokens.accent, fontSize = 13.sp, letterSpacing = 2.sp)
            Text(text, color = MaterialTheme.colorScheme.onSurface, fontSize = 16.sp, lineHeight = 26.sp, fontFamily = FontFamily.Serif)
        }
    }

    /** A card's surface around [modifier]: rounded, filled and padded. */
    @Composable
    fun cardBackground(modifier: Modifier): Modifier = settingsCard(modifier)

    /** The report's keywords as chips. */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun PoemTagList(keywords: List<String>) {
        // FlowRow wraps the chips onto further lines when one fills up; only the horizontal gap is
        // set, so wrapped lines sit directly under one another.
        FlowRow(Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Keywords appear in list order, duplicates included; an empty list leaves the row
            // with no chips.
            keywords.forEach { word ->
                Text(
                    word, Modifier.background(ColorTokens.accent.copy(alpha = 0.15f), CircleShape).padding(horizontal = 12.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.onSurface, fontSize = 13.sp,
                )
            }
        }
    }

    /** The poets read most in the period, with how often. */
    @Composable
    fun LikedPoetsList(poets: List<PoemHeartPoet>) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // The heading is drawn even when poets is empty.
            Text("常伴的诗人", color = ColorTokens.accent, fontSize = 13.sp, letterSpacing = 2.sp)
            // Poets appear in the order given, since nothing here sorts them by count.
            poets.forEach { poet ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(poet.name, fontSize = 16.sp, fontFamily = FontFamily.Serif)
                    // The count is followed by 次; for example, a count of 3 reads "3 次".
                    Text("${poet.count} 次", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp)
                }
            }
        }
    }

    /** A settings card: [modifier] on a rounded surface-variant background, padded by [padding] dp. */
    @Composable
    fun settingsCard(modifier: Modifier = Modifier, padding: Float = 16f): Modifier =
        modifier.clip(RoundedCornerShape(16.dp)).background(MaterialTheme.colorScheme.surfaceVariant).padding(padding.dp)
}
