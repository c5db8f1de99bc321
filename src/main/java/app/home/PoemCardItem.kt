/*
 * Draws one poem text item inside a lazy list in one of two styles, chosen by the variant fixed at
 * construction.
 */
package app.home

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Poem text item; [variant] 0 is the larger style. */
class PoemCardItem(
    private val variant: Int,
    private val color: Color,
    private val text: String
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) {
        // Any variant other than 0 gets the smaller style. For example, variant 1 yields 14dp top
        // padding, 15sp text and 24sp line height, against 6dp, 17sp and 27sp for variant 0. Side
        // padding is 16dp and bottom padding is zero in both.
        val modifier = if (variant == 0) {
            Modifier.padding(16.dp, 6.dp, 16.dp, 0.dp)
        } else {
            Modifier.padding(16.dp, 14.dp, 16.dp, 0.dp)
        }
        val fontSize = if (variant == 0) 17.sp else 15.sp
        val lineHeight = if (variant == 0) 27.sp else 24.sp
        Text(
            text = text,
            modifier = modifier,
            color = color,
            fontSize = fontSize,
            fontFamily = PoetryFonts.poemFontFamily,
            lineHeight = lineHeight
        )
    }
}
