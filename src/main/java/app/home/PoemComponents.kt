package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.model.Poem
import app.theme.poemFontFamily

/** Poem cards of the home lists. */
object PoemComponents {
    /** Title, poet and dynasty, and the poem's first four lines; tapping calls [onClick]. */
    @Composable
    fun PoemCard(poem: Poem?, onClick: () -> Unit, modifier: Modifier?) {
        if (poem == null) return
        Card(modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick)) {
            Column(Modifier.padding(16.dp)) {
                Text(poem.title, style = MaterialTheme.typography.titleMedium, fontFamily = poemFontFamily)
                Text("${poem.authorName.orEmpty()} · ${dynastyName(poem)}", style = MaterialTheme.typography.labelMedium)
                poem.paragraphs.take(4).forEach { line ->
                    Text(line, style = MaterialTheme.typography.bodyLarge, fontFamily = poemFontFamily)
                }
            }
        }
    }

    private fun dynastyName(poem: Poem): String =
        com.lannelio.poetry.data.model.Dynasty.serializer().descriptor.getElementName(poem.dynasty.ordinal)
}
