/*
 * Renders one poem card as a lazy list item, inside a padded Box, with a remembered click handler
 * built as a DateItemLambda. The kind value picks one of two variants: 0 gives 16dp top padding
 * and passes 0 to the handler, and any other value gives 8dp and passes 1. LazyColumnContent
 * creates it with 0 when a theme is present and with 1 when it is not, then calls it with the
 * item's scope.
 */
package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.model.HomeIssue
import app.poetry.model.Poem

/**
 * onClick and itemContent are only handed on to the click handler, and poem may be null as it is
 * passed to PoemCard.
 */
class DateItemContent(
    val kind: Int,
    val onClick: (Any?) -> Unit,
    val itemContent: (Any?, Any?, Any?) -> Unit,
    val issue: HomeIssue?,
    val poem: Poem?,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only 0 is matched, so any other kind, not just 1, takes the 8dp branch.
        when (kind) {
            0 -> {
                    val horizontalPadding = 16f
                    val modifier = Modifier.padding(
                        start = horizontalPadding.dp, top = horizontalPadding.dp, end = horizontalPadding.dp, bottom = 0.0f.dp
                    )
                    Box(modifier) {
                    // Reuse the remembered click handler unless an input changed
                    val onCardClick = remember(issue, poem, itemContent, onClick) {
                        // The first argument is 0 here and 1 in the other branch, and that is the
                        // handler's only difference between the branches.
                        DateItemLambda(0, onClick, itemContent, issue, poem)
                    }
                    PoemComponents.PoemCard(poem, onCardClick, null)
                    }
            }
            else -> {
                    val horizontalPadding = 16f
                    // The smaller top gap is the only layout difference from kind 0, for example
                    // 8dp instead of 16dp above the card.
                    val topPadding = 8f
                    val modifier = Modifier.padding(
                        start = horizontalPadding.dp, top = topPadding.dp, end = horizontalPadding.dp, bottom = 0.0f.dp
                    )
                    Box(modifier) {
                    val onCardClick = remember(issue, poem, itemContent, onClick) {
                        DateItemLambda(1, onClick, itemContent, issue, poem)
                    }
                    PoemComponents.PoemCard(poem, onCardClick, null)
                    }
            }
        }
    }
}
