/*
 * Draws one choice chip for one lazy list index. Its selected and dimmed flags come from
 * selectedIndex, and its supporting text comes from a parallel list. A remembered IndexedCallback
 * passes the item's index to onClick when the chip is clicked.
 */
package app.ui4

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import app.components.ChoiceChip

/**
 * Lazy list item for one label; once an index is selected, the other items are shown dimmed.
 */
internal class SelectableItemContent(
    private val labels: List<String>,
    private val selectedIndex: Int?,
    private val color: Color,
    private val enabled: Boolean,
    private val showSupportingText: Boolean,
    private val supportingTexts: List<String>,
    private val onClick: (Int) -> Unit,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        val label = labels[index]
        // When selectedIndex is null, no chip is selected or dimmed; when it is 2, index 2 is
        // selected and every other index is dimmed.
        val selected = selectedIndex != null && selectedIndex == index
        val dimmed = selectedIndex != null && selectedIndex != index
        val supportingText =
            if (!showSupportingText) {
                null
            } else {
                // An index past the end of supportingTexts, or a blank entry, gives null.
                supportingTexts.getOrNull(index)?.takeIf { !it.isBlank() }
            }
        val onItemClick = remember(onClick, index) { IndexedCallback(onClick, index, 0) }
        ChoiceChip(
            label,
            selected,
            dimmed,
            color,
            enabled,
            supportingText,
            onItemClick,
        )
    }
}
