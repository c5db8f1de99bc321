/*
 * Draws the body of a sheet: two centered heading texts, then a scrolling list of toggleable kind
 * rows ending in a ToggleNotice item. The caller owns both pieces of state. The rows change
 * selected, and the notice action reads selected and note only when it is clicked. Because
 * selected.value is read while composing, any change to the selection recomposes the rows and the
 * flag given to the notice.
 */
package app.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poetry.model.PoemKind
import androidx.compose.material3.MaterialTheme

@Composable
internal fun ColumnScope.BottomSheetLambda(
    onSubmit: (Set<PoemKind>, String) -> Unit,
    onDismiss: () -> Unit,
    selected: MutableState<Set<PoemKind>>,
    note: MutableState<String>,
) {
    // The 26dp top and bottom padding applies to the whole sheet body, including the list.
    Column(Modifier.padding(top = 26.dp, bottom = 26.dp)) {
        Text(
            text = "\u8fd9 \u91cc \u597d \u50cf \u4e0d \u5bf9",
            modifier = Modifier.fillMaxWidth().padding(horizontal = 22.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 20.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
        )
        Text(
            text = "告诉我哪里不对 · 我把它下架并重写",
            modifier = Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 18.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 13.sp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Center,
        )
        // Only the list's content gets 22dp side padding, which matches the inset of the first
        // heading. The 4dp spacing separates the rows and the trailing notice item.
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 22.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // Rows hold no state of their own. Each tap replaces selected.value, and that causes
            // this list to recompose.
            kindOptionItems(kindOptions, selected)
            item {
                // The flag is true only when at least one kind is selected. For example, it is
                // false for an empty set and true for a set with one kind.
                ToggleNotice(selected.value.isNotEmpty()) {
                    // Submit runs before dismiss, so it gets the selection and note exactly as
                    // they were at the tap.
                    onSubmit(selected.value, note.value)
                    onDismiss()
                }
            }
        }
    }
}
