/*
 * Lays out the home list as a full-size LazyColumn inside a BoxScope, with the top content padding
 * taken from padding in dp and the bottom reserved for the bottom bar. Every other input is
 * bundled into a LazyColumnContent that is remembered against all of them, so the list builder is
 * rebuilt only when one of them changes.
 */
package app.home

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nav.BottomNavigation
import app.poetry.model.HomeIssue
import app.poetry.model.HomeTodayTheme
import app.poetry.model.Poem

class PullRefreshContent(
    val padding: Float,
    val theme: HomeTodayTheme?,
    val heroPoem: Poem?,
    val issue: HomeIssue?,
    val itemContent: (Any?, Any?, Any?) -> Unit,
    val onOpenPoem: (Any?) -> Unit,
    val loadState: HomeUiState,
    val onOpenPoet: (Any?) -> Unit,
    val isRefreshing: Boolean,
    val onReloadTheme: () -> Unit,
    val onOpenPastReports: () -> Unit,
) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Bottom padding reserves room for the bottom bar (and the banner over it, while one
        // shows), and the top uses the given padding.
        val bottomPadding = BottomNavigation.totalBarHeight(withNavBar = true)
        val modifier = Modifier.fillMaxSize()
        // padding is a plain Float turned into dp, so 56f becomes 56.dp.
        val contentPadding = PaddingValues(top = padding.dp, bottom = bottomPadding)
        // Rebuild the list content only when one of its inputs changed
        val content = remember(theme, heroPoem, issue, itemContent, onOpenPoem, loadState, onOpenPoet, isRefreshing, onReloadTheme, onOpenPastReports) {
            LazyColumnContent(
                theme,
                heroPoem,
                loadState,
                isRefreshing,
                issue,
                itemContent,
                onOpenPoem,
                onOpenPoet,
                onReloadTheme,
                onOpenPastReports
            )
        }
        LazyColumn(
            modifier = modifier,
            contentPadding = contentPadding,
            content = content
        )
    }
}
