/*
 * Shows poets as chips in a horizontally scrolling row, each labelled with its name and year
 * range, and hands the tapped Poet to the callback.
 */
package app.poetry.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.poetry.model.Poet

/** A row of poets, each a chip with the poet's name and years; tapping one calls [onPoemClick]. */
@Composable
fun TopPoetsRow(poets: List<*>, onPoemClick: (Any) -> Unit) {
    // The row has 16 dp side padding and 8 dp gaps between chips.
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Elements that are not Poet are dropped. Ids serve as lazy keys, so they must be unique,
        // and a null yearRange leaves just the name.
        items(poets.filterIsInstance<Poet>(), key = { it.id }) { poet ->
            AssistChip(
                onClick = { onPoemClick(poet) },
                label = { Text(listOfNotNull(poet.name, poet.yearRange).joinToString(" ")) },
            )
        }
    }
}
