package app.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AssistChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.poetry.components.PoemCard
import app.poetry.model.HomeFeaturedPoet
import app.poetry.model.HomeTodayTheme
import app.poetry.model.Poem

// The items of HomeContentBuilder's layout of a date's recommendation; a padding is its
// horizontal (width) and vertical (height) gap.

/** Today's theme (HomeComposables.TodayThemeCard) at the card's width. */
@Composable
fun TodayThemeHeader(theme: HomeTodayTheme, cardWidth: DpSize) {
    // Only the width of cardWidth is used; its height is ignored.
    Box(Modifier.width(cardWidth.width)) { HomeComposables.TodayThemeCard(theme) }
}

/** A line of the theme's text. */
@Composable
fun PoemCardText(text: String, padding: DpSize) {
    // padding.width becomes the side gap and padding.height the top and bottom gap, so
    // DpSize(16.dp, 4.dp) gives 16 dp at the sides and 4 dp above and below.
    HomeComposables.ThemeText(text, Modifier.padding(horizontal = padding.width, vertical = padding.height))
}

/** A note under the theme's text, in the smaller style. */
@Composable
fun PoemCardNote(text: String, padding: DpSize) {
    Text(text, modifier = Modifier.padding(horizontal = padding.width, vertical = padding.height), style = MaterialTheme.typography.bodySmall)
}

/** The close reading's poem (its card: title, poet and dynasty, first lines); a tap hands it to [onClick]. */
@Composable
fun PoetHeaderSection(poet: Poem, onClick: (Any?) -> Any?) {
    // The card gets no reason (null), and the result of onClick is dropped.
    Box(Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp)) { PoemCard(poet, null, { onClick(poet) }) }
}

/** The line above the tags. */
@Composable
fun SectionDivider() {
    HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
}

/** A tag; a tap hands it to [onClick]. */
@Composable
fun TagCard(tag: String, onClick: (Any?) -> Any?) {
    // The padding sits outside the chip, so it widens the chip's slot but not its tap area.
    AssistChip(onClick = { onClick(tag) }, label = { Text(tag) }, modifier = Modifier.padding(horizontal = 16.dp))
}

/** The featured poet (HomeComposables.FeaturedPoet) at the card's width. */
@Composable
fun PoemCardFromPoet(poet: HomeFeaturedPoet, cardWidth: DpSize, padding: DpSize) {
    Box(Modifier.width(cardWidth.width).padding(horizontal = padding.width, vertical = padding.height)) {
        // The click does nothing here, so this poet card opens nothing.
        HomeComposables.FeaturedPoet(poet) {}
    }
}
