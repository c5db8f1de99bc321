/*
 * Renders a section header from its index and the number of entries in that section.
 */
package app.poems.ui

import androidx.compose.runtime.Composable
import app.poetry.model.CipaiPoemEntry
import app.ui.common.SectionHeader

@Composable
internal fun PoemStickyHeader(
    headerIndex: Int,
    items: List<CipaiPoemEntry>,
) {
    SectionHeader(headerIndex, items.size)
}
