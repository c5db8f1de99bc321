/*
 * Draws a poem as a full-width, tappable Material card with the title in the poem font, a byline
 * of poet and dynasty, up to four opening lines and an optional small note. The dynasty's name is
 * read from the serial names of a Dynasty enum.
 */
package app.poetry.components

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

/**
 * A poem's card: title, poet and dynasty, its first four lines and, when there is one, why it was
 * chosen ([reason]); tapping calls [onClick].
 */
@Composable
fun PoemCard(poem: Poem, reason: String?, onClick: () -> Unit, modifier: Modifier? = null) {
    // A null modifier falls back to the empty Modifier, so the full width and the click are always
    // applied.
    Card(modifier = (modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick)) {
        Column(Modifier.padding(16.dp)) {
            Text(poem.title, style = MaterialTheme.typography.titleMedium, fontFamily = poemFontFamily)
            // A null author leaves an empty name in front of the middle dot.
            Text("${poem.authorName.orEmpty()} · ${dynastyName(poem)}", style = MaterialTheme.typography.labelMedium)
            // take(4) shows fewer lines for a shorter poem, and none when paragraphs is empty.
            poem.paragraphs.take(4).forEach { line ->
                Text(line, style = MaterialTheme.typography.bodyLarge, fontFamily = poemFontFamily)
            }
            reason?.let { Text(it, modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/**
 * Looks up the descriptor element name at the index of poem.dynasty's ordinal, which is the serial
 * name at that position in the enum's declaration order.
 */
internal fun dynastyName(poem: Poem): String =
    com.lannelio.poetry.data.model.Dynasty.serializer().descriptor.getElementName(poem.dynasty.ordinal)
