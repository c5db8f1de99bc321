/*
 * Section titles, each called like a composable to render its text through
 * PoetryUiUtils.SectionTitle.
 */
package app.poetry3

import androidx.compose.runtime.Composable
import app.poetry.ui3.PoetryUiUtils

enum class SectionTitleContent(
    private val title: String,
) {
    RELATED_POETS(title = "相关诗人"),
    ALL_WORKS(title = "全部作品"),;

    @Composable
    operator fun invoke() =
        PoetryUiUtils.SectionTitle(title, null)
}
