package app.poetry.feature

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.components.dynastyName
import app.poetry.model.Poem
import app.theme.poemFontFamily

/** Poem cards of the app's features. */
object FeatureUtils {
    /**
     * A page of the 今日精选 deck: the whole poem (title, poet and dynasty, every line) on one card,
     * scrolled when it is longer than the page; tapping it calls [onClick].
     */
    @Composable
    fun FusionPoemCard(poem: Poem, onClick: () -> Unit, modifier: Modifier) {
        Card(modifier = modifier.clickable(onClick = onClick)) {
            Column(
                Modifier.padding(20.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(6.dp),
            ) {
                Text(poem.title, style = MaterialTheme.typography.titleLarge, fontFamily = poemFontFamily)
                Text("${poem.authorName.orEmpty()} · ${dynastyName(poem)}", style = MaterialTheme.typography.labelMedium)
                poem.paragraphs.forEach { line ->
                    Text(line, style = MaterialTheme.typography.bodyLarge, fontFamily = poemFontFamily)
                }
            }
        }
    }
}
