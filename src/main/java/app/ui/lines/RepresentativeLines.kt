package app.ui.lines

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poetry.model.CipaiPoemEntry
import app.poetry.model.PoemCardModel
import app.ui.common.poemCardOf
import app.ui.theme.AppFonts
import app.ui.theme.ColorTokens

/** 名句: the opening line of each poem given, with its poet; tapping one opens its poem. */
@Composable
fun RepresentativeLines(lines: List<CipaiPoemEntry>, onLineClick: (PoemCardModel) -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("名句", fontSize = 18.sp, fontFamily = AppFonts.title, color = MaterialTheme.colorScheme.onBackground)
        lines.forEach { entry ->
            val line = entry.paragraphs.firstOrNull() ?: return@forEach
            Column(Modifier.clickable { onLineClick(poemCardOf(entry, entry.title.orEmpty())) }) {
                Text(line, fontSize = 16.sp, fontFamily = AppFonts.title)
                Text("—— ${entry.authorName.orEmpty()}", fontSize = 12.sp, color = ColorTokens.subtle)
            }
        }
    }
}
