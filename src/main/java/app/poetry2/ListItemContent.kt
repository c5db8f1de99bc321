/*
 * Draws one of five fixed rows of a lazy list, picked by the integer kind given at construction: a
 * two-line header, two info rows and two hint labels. Callers use the shared companion instances
 * and call one with the item scope, which the body does not read.
 */
package app.poetry2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTypography
import app.poetry.ui3.ListScreens
import app.poetry.ui3.PoetryUi
import app.poetry.ui3.PoetryUtils

// Content of the fixed list items; kind selects which item is drawn.
class ListItemContent(private val kind: Int) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Kinds 1 and 2 differ only in the label passed to the info row, and so do 3 and 4 for the
        // hint text; any kind above 3 falls to the last branch.
        when (kind) {
            0 -> Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = d1.b_2.H,
            ) {
                Text(text = "一种心情", color = MaterialTheme.colorScheme.onSurface, fontSize = ListScreens.spSize(22), fontWeight = q2.s_2.D, fontFamily = AppTypography.defaultFontFamily)
                Text(text = "挑一块，沿着它走进去。", color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = ListScreens.spSize(13))
            }
            1 -> PoetryUtils.PoemInfoRow("相关诗人")
            2 -> PoetryUtils.PoemInfoRow("全部作品")
            3 -> PoetryUi.HintText("诗人")
            else -> PoetryUi.HintText("诗词")
        }
    }

    /**
     * An instance holds nothing but its kind, so one shared instance per kind can serve every
     * caller.
     */
    companion object {
        val HEADER = ListItemContent(0)
        val RELATED_POETS = ListItemContent(1)
        val ALL_WORKS = ListItemContent(2)
        val POET_TITLE = ListItemContent(3)
        val POEM_WORD_TITLE = ListItemContent(4)
    }
}
