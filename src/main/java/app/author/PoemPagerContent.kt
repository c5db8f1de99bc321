/*
 * Draws one pager page. In the else branch, the page index picks a Poem from items and shows it as
 * a full-size card with vertical padding.
 */
package app.author

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.feature.FeatureUtils
import app.ui3.DescriptorBuilder
import app.poetry.model.Poem

internal class PoemPagerContent(
    private val kind: Int,
    private val items: List<*>,
    private val onItemClick: (Any) -> Unit
) {
    @Composable
    operator fun invoke(scope: Any, page: Int) {
        when (kind) {
            // Kinds 0 to 3 stand in PoemPagerContent.rest.kt.
            else -> {
                // The cast requires items to hold a Poem at this page index, and page must lie
                // within items' bounds.
                val poem = items[page] as Poem
                // Keying remember on onItemClick, items and page keeps one DescriptorBuilder
                // across recompositions, so the card gets a stable click callback until one of
                // those inputs changes.
                val callback = remember(onItemClick, items, page) { DescriptorBuilder(page, items, onItemClick) }
                FeatureUtils.FusionPoemCard(
                    poem = poem,
                    onClick = callback,
                    modifier = Modifier.fillMaxSize().padding(vertical = 8.dp)
                )
            }
        }
    }
}
