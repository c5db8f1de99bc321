/*
 * Lays out a poem as a centered column with one inner column per paragraph. When showTranslation
 * is true, the matching translation line sits under each paragraph. A paragraph is drawn by i()
 * when showHeader is true, or otherwise as centered 22sp text with a 38sp line height.
 * Translations use a smaller 15sp size and the onSurfaceVariant color.
 */
package app.poem

import android.support.v4.media.session.i
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poetry.model.Poem
import app.ui.theme.AppTypography

@Composable
fun PoemLinesItem(showTranslation: Boolean, poem: Poem, showHeader: Boolean) {
    val alignment = Alignment.CenterHorizontally
    // Lines are spaced tighter when a translation follows each one.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(if (showTranslation) 14.dp else 18.dp),
        horizontalAlignment = alignment,
    ) {
        poem.paragraphs.forEachIndexed { index, paragraph ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = alignment,
            ) {
                // showHeader switches only how the paragraph itself is drawn. Translations below
                // follow the same rules either way.
                if (showHeader) {
                    i(paragraph)
                } else {
                    Text(
                        text = paragraph,
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppTypography.titleTextStyles.current,
                        textAlign = TextAlign.Center,
                        lineHeight = 38.sp,
                    )
                }
                if (showTranslation) {
                    // Translations are matched to paragraphs by index, and getOrNull returns null
                    // past the end of the list. With four paragraphs and two translations, only
                    // the first two paragraphs get one, and a blank entry also shows nothing.
                    val translation = poem.translation.getOrNull(index)
                    if (translation != null && !translation.isBlank()) {
                        Text(
                            text = translation,
                            modifier = Modifier.fillMaxWidth(),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = AppTypography.titleTextStyles.current,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp,
                        )
                    }
                }
            }
        }
    }
}
