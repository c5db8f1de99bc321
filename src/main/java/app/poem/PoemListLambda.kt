/*
 * Renders one list row by index: kind 0 draws the poem at that index as a card 320 dp wide, and
 * any other kind draws the comment there as an author line over body text.
 */
package app.poem

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.model.Comment
import app.poetry.model.Poem

/**
 * The element type of items must match kind, Poem for 0 and Comment otherwise, or the cast in
 * invoke throws ClassCastException.
 */
class PoemListLambda(private val kind: Int, private val items: List<Any>) {
    /**
     * The scope argument is unused, and index must lie within items.
     */
    @Composable operator fun invoke(scope: Any, index: Int) {
        when (kind) {
            0 -> { val p = items[index] as Poem
                Box(Modifier.width(320.dp)) { app.poetry.components.PoemCard(p, null, {}) }
            }
            else -> { val c = items[index] as Comment
                Column(Modifier.padding(vertical = 8.dp)) {
                    // A null authorName falls back to a fixed placeholder string, styled in the
                    // primary color.
                    Text(
                        c.authorName ?: "匿名",
                        color = MaterialTheme.colorScheme.primary,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(c.content, Modifier.padding(top = 4.dp), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}
