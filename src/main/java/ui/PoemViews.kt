package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.ColorTokens
import com.lannelio.poetry.data.model.Dynasty
import theme.FontTokens

// The small building blocks of the poem detail and the collections.

/** A section's heading. */
@Composable
fun SectionTitle(text: String) {
    // Set in the title family, so headings match the titles.
    Text(text = text, fontSize = 18.sp, fontWeight = FontWeight.SemiBold, fontFamily = FontTokens.title)
}

/** A card: rounded, on the surface colour, with room inside. */
@Composable
fun Modifier.cardSurface(): Modifier =
    clip(RoundedCornerShape(20.dp)).background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f)).padding(18.dp)

/** A round mark: the picture at [avatarUrl] over the first character of the name (佚 for an unknown one) on the accent colour. */
@Composable
fun AuthorAvatar(name: String?, avatarUrl: String?, era: Dynasty, size: Dp) {
    // Clip comes before background, so the accent fill is round.
    Box(
        modifier = Modifier.size(size).clip(CircleShape).background(ColorTokens.accent),
        contentAlignment = Alignment.Center,
    ) {
        // The name is trimmed before its first character is taken: "  李白 " gives "李", while null,
        // "" and "   " all give "佚".
        Text(text = name?.trim()?.take(1)?.ifEmpty { null } ?: "佚", color = Color.White, fontSize = 22.sp, fontFamily = FontTokens.title)
        // The picture, once it loads, covers the letter.
        if (!avatarUrl.isNullOrBlank()) {
            // Drawn after the letter inside the clipped Box, so it sits on top and is cut to the
            // circle; Crop fills the whole circle.
            coil.compose.AsyncImage(model = avatarUrl, contentDescription = name, modifier = Modifier.size(size), contentScale = androidx.compose.ui.layout.ContentScale.Crop)
        }
    }
}

/** The dynasty as a small badge. */
@Composable
fun EraBadge(era: Dynasty) {
    // Clip, then the 12% accent tint, then padding, so the text sits inside the tinted pill.
    Text(
        text = era.displayName(),
        modifier = Modifier.clip(CircleShape).background(ColorTokens.accent.copy(alpha = 0.12f)).padding(horizontal = 9.dp, vertical = 3.dp),
        color = ColorTokens.accent,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
    )
}

/** The tags of a text that separates them with commas, slashes or spaces (Chinese or Latin), blanks dropped. */
fun splitTags(text: String): List<String> =
    text.split(',', '，', '、', '/', ' ', '　').map { it.trim() }.filter { it.isNotEmpty() }
