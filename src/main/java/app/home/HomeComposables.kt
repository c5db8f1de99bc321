package app.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.poetry.components.TopPoetsRow
import app.poetry.model.HomeFeaturedPoet
import app.poetry.model.HomeTodayTheme
import app.poetry.model.Poet
import app.poetry.ui3.PoetryUiUtils

/** The pieces of the home list that LazyColumnContent lays out. */
object HomeComposables {
    /** The button of the 今日精选 deck's header: its closing icon. */
    val headerActionIcon: @Composable () -> Unit = { PoetryScreenContent.closeTodayPicksIcon() }

    /** Today's theme: its title and the line under it. */
    @Composable
    fun TodayThemeCard(theme: HomeTodayTheme) {
        Column(modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("今日主题 · ${theme.title}", style = MaterialTheme.typography.titleMedium)
            // The subtitle is trimmed so leading or trailing whitespace from the data adds no
            // blank space.
            Text(theme.subtitle.trim())
        }
    }

    /** A line of the theme's text. */
    @Composable
    fun ThemeText(text: String, modifier: Modifier) {
        Text(text, modifier = modifier, style = MaterialTheme.typography.bodyMedium)
    }

    /** Today's poet under its title, and the other featured poets in a row; tapping one calls [onPoetClick]. */
    @Composable
    fun FeaturedPoetSection(todayPoet: HomeFeaturedPoet, nearbyPoets: List<Poet>, onPoetClick: (Any?) -> Unit) {
        Column(modifier = Modifier.padding(top = 24.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            PoetryUiUtils.SectionTitle("今日诗人", null, Modifier.padding(horizontal = 16.dp))
            // Today's poet gets its own side padding; the row of other poets below is laid out
            // without this Box.
            Box(Modifier.padding(horizontal = 16.dp)) { FeaturedPoet(todayPoet, onPoetClick) }
            // The row is left out when there are no other poets, so no empty row takes space.
            if (nearbyPoets.isNotEmpty()) TopPoetsRow(nearbyPoets, onPoetClick)
        }
    }

    /** A featured poet: name and years, why the poet is featured, and the poems to read first. */
    @Composable
    fun FeaturedPoet(featured: HomeFeaturedPoet, onClick: (Any?) -> Unit) {
        // The whole column is the tap target, and it hands the poet, not the featured wrapper, to
        // onClick.
        Column(Modifier.fillMaxWidth().clickable { onClick(featured.poet) }) {
            // listOfNotNull drops a missing year range, so only the name shows, with no trailing
            // space.
            Text(listOfNotNull(featured.poet.name, featured.poet.yearRange).joinToString(" "), style = MaterialTheme.typography.titleSmall)
            Text(featured.reasonText, style = MaterialTheme.typography.bodySmall)
            if (featured.highlightPoems.isNotEmpty()) {
                // Titles are joined with the Chinese enumeration comma, as A、B、C; the line is left
                // out when there are none.
                Text("代表作：" + featured.highlightPoems.joinToString("、"), style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /** Where today's theme would stand when there is none: the reason, and 重试 through [onRetry]. */
    @Composable
    fun ThemeEmpty(state: HomeUiState, onRetry: () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 14.dp, end = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            // The state's own error wins; without one, the fixed 今日主题暂时没有生成 text shows.
            Text(state.todayThemeError ?: "今日主题暂时没有生成", style = MaterialTheme.typography.bodyMedium)
            // Retry is offered for both cases, an error and a theme not yet generated.
            TextButton(onClick = onRetry) { PoetryItemContent.retryButtonContent(this) }
        }
    }

    /** The end of the list: the way to the past issues. */
    @Composable
    fun Footer(onClick: () -> Unit) {
        Box(Modifier.fillMaxWidth().padding(top = 24.dp), contentAlignment = Alignment.Center) {
            TextButton(onClick = onClick) { Text("查看往日诗报") }
        }
    }
}
