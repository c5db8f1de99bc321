/*
 * Draws one of five fixed layouts, chosen by the integer given at construction. The argument
 * passed to invoke is ignored. Kinds 0 to 3 emit one composable per list element. Any other kind
 * emits a single summary line that uses only the list's size.
 */
package app.poem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppFonts

class FlowRowLambda(private val kind: Int, private val items: List<*>) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(a0: Any?) {
        // Kind 0 needs Pair<Char, String?> elements, kind 1 needs MetaChipData, and kinds 2 and 3
        // need String. Any other value, including a negative one, reaches the else branch. Because
        // the list is untyped, a mismatched list fails with a cast exception during composition.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (items as List<Pair<Char, String?>>).forEach { (ch, pinyin) ->
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A null second value renders a single space, so the small upper line
                        // still takes its 14sp height and every glyph column stays aligned.
                        Text(
                            pinyin ?: " ",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 11.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center,
                            lineHeight = 14.sp
                        )
                        Text(
                            ch.toString(),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 22.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFonts.poemFamily,
                            textAlign = TextAlign.Center,
                            lineHeight = 30.sp
                        )
                    }
                }
            }

            1 -> {
                items.forEach { item ->
                    val meta = item as MetaChipData
                    // Each element's text and icon go to h, with true as the third argument.
                    // Nothing else from the element is used.
                    android.support.v4.media.session.b_2.h(meta.text, meta.icon, true)
                }
            }

            2 -> {
                // Clip runs before background, so the tinted fill takes the 8dp rounded shape.
                // Padding comes after background, so the fill also covers the padding.
                items.forEach { item ->
                    Text(
                        item as String,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f))
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            3 -> {
                // Uses the same modifier order as kind 2, but with a circle clip, slightly larger
                // padding and bolder text.
                items.forEach { item ->
                    Text(
                        item as String,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f))
                            .padding(horizontal = 11.dp, vertical = 6.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.ExtraBold
                    )
                }
            }

            else -> {
                // Only the count is shown, not the elements: a list of 12 prints 12 in the
                // sentence.
                Text(
                    "图谱里整理出的高置信历史关系，共 ${items.size} 条。点任意一条看证据。",
                    modifier = Modifier.padding(bottom = 6.dp),
                    color = Color(0xFF8B8174),
                    fontSize = 13.sp
                )
            }
        }
    }

}
