/*
 * Provides stateless pieces for the realm's feedback sheet and its list of past sceneries.
 * kindOptions fixes which kinds are offered and in what order. KindOptionRow draws one of them as
 * a checkbox row, and ToggleNotice draws the sheet's send action. SnapshotRow draws one past
 * scenery. None of them hold state: checked and enabled come from the caller, and every tap goes
 * back through a callback, so the caller owns the selection and decides when it changes.
 */
package app.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poetry.model.PoemKind
import app.poetry.model.WishScenerySnapshot
import app.ui.theme.ColorTokens

/** What the realm's feedback sheet offers to report, in this order. */
internal val kindOptions = listOf(
    KindOption(PoemKind.IMAGE_MISMATCH, "画面与诗不符"),
    KindOption(PoemKind.TEXT_ERROR, "诗文有误"),
    KindOption(PoemKind.MUSIC, "音乐不合适"),
    KindOption(PoemKind.INAPPROPRIATE, "内容不适"),
    KindOption(PoemKind.OTHER, "其他"),
)

/** One kind of the feedback sheet, ticked while chosen. */
@Composable
internal fun KindOptionRow(label: String, checked: Boolean, onToggle: () -> Unit) {
    // The whole row and the checkbox both call onToggle, so a tap on the label or on the box
    // toggles the kind once.
    Row(Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // The new value is ignored; the box only shows the checked value the caller passes back on
        // the next recomposition.
        Checkbox(checked = checked, onCheckedChange = { onToggle() })
        Text(label, fontSize = 15.sp)
    }
}

/** The sheet's send action: "下架并重写", enabled once a kind is chosen. */
@Composable
internal fun ToggleNotice(enabled: Boolean, onClick: () -> Unit) {
    // When disabled, taps are ignored, the pill fades to 20% accent and the text turns
    // onSurfaceVariant; the background comes before the inner padding, so the pill spans the full
    // width and height.
    Text(
        "下架并重写",
        Modifier.fillMaxWidth().padding(top = 14.dp)
            .background(if (enabled) ColorTokens.accent else ColorTokens.accent.copy(alpha = 0.2f), CircleShape)
            .clickable(enabled = enabled, onClick = onClick).padding(vertical = 12.dp),
        color = if (enabled) Color.White else MaterialTheme.colorScheme.onSurfaceVariant,
        fontSize = 15.sp, textAlign = androidx.compose.ui.text.style.TextAlign.Center,
    )
}

/** A past scenery: its date and time of day, then its poem. */
@Composable
internal fun SnapshotRow(snapshot: WishScenerySnapshot, onOpen: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onOpen).padding(vertical = 12.dp), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
        // takeLast keeps only the last five characters of artifactDate, or the whole string if it
        // is shorter; a ten-character string shows its characters six to ten.
        Text(
            snapshot.artifactDate.takeLast(5), Modifier.background(ColorTokens.accent.copy(alpha = 0.12f), RoundedCornerShape(8.dp)).padding(8.dp),
            color = ColorTokens.accent, fontSize = 13.sp,
        )
        Column {
            // orEmpty keeps a missing title or author from printing as "null", leaving empty 《》 or
            // a blank name instead.
            Text("《${snapshot.poemTitle.orEmpty()}》 ${snapshot.poemAuthor.orEmpty()}", fontSize = 16.sp, fontFamily = FontFamily.Serif)
            // The excerpt is cut to a single line so that every row keeps the same height.
            Text(snapshot.poemExcerpt.orEmpty(), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 13.sp, maxLines = 1)
        }
    }
}
