/*
 * Adds lazy-list items from plain data. One function makes toggle rows that edit a shared
 * selection set. The other makes clickable snapshot rows, each followed by a faint divider.
 */
package app.ui4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.model.PoemKind
import app.poetry.model.WishScenerySnapshot
import androidx.compose.material3.MaterialTheme

// One selectable row per kind; tapping toggles the kind in the selection
internal fun LazyListScope.kindOptionItems(options: List<KindOption>, selected: MutableState<Set<PoemKind>>) {
    items(options) { option ->
        KindOptionRow(option.label, option.kind in selected.value) {
            // A new set is built each time instead of changing the old one, so the state holder
            // sees a new value. Tapping A on {A, B} gives {B}, and tapping it again gives {A, B}.
            selected.value = if (option.kind in selected.value) {
                selected.value - option.kind
            } else {
                selected.value + option.kind
            }
        }
    }
}

internal fun LazyListScope.snapshotItems(
    snapshots: List<WishScenerySnapshot>,
    onOpen: (WishScenerySnapshot) -> Unit,
) {
    // Each row gets its own divider, so the last snapshot is also followed by one.
    items(snapshots) { snapshot ->
        SnapshotRow(snapshot) { onOpen(snapshot) }
        // The divider begins 96dp from the start edge and is drawn at 6% alpha.
        HorizontalDivider(
            modifier = Modifier.padding(start = 96.dp),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.06f),
        )
    }
}
