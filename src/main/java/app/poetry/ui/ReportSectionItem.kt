/*
 * Draws one section of a reading report chosen by caseId: 0 gives the reading text, 1 the keyword
 * tags, 2 the favourite poets, and any other value the summary. The scope argument is not used.
 */
package app.poetry.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.poetry.model.PoemHeartReport
import app.ui6.PoemComposables

internal class ReportSectionItem(
    private val data: PoemHeartReport,
    private val caseId: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (caseId) {
            0 -> PoemComposables.TitledSection("读诗报告", data.readingReport)
            1 -> PoemComposables.PoemTagList(data.keywords)
            2 -> PoemComposables.LikedPoetsList(data.favoritePoets)
            else -> PoemComposables.TitledSection("总结", data.summary)
        }
    }
}
