/*
 * Renders one page of a date pager. The page index selects a date, and the date's formatted key
 * looks up that day's report state in the shared UI state. The report, its picks, the padding
 * values and a retry callback then go to a shared section renderer.
 */
package app.home

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.remember
import app.poetry.ui3.PoetryUiUtils
import java.time.LocalDate

/** Page content of the date pager: shows the report stored for the page's date. */
class DatePagerPage(
    private val dates: List<LocalDate>,
    private val sizeProvider: PaddingValues,
    private val viewModel: ReportViewModel,
    private val onPoemClick: (String) -> Unit,
    private val stateHolder: State<UiState>
) {
    @Composable
    operator fun invoke(item: PagerScope, index: Int) {
        // An index past the end of dates renders nothing for that page.
        val date = dates.getOrNull(index) ?: return
        val dateKey = PoemDates.formatDateKey(date)
        // The lookup yields null when no report entry exists for this date, and the renderer then
        // receives null for both the report and the picks.
        val reportStateValue = stateHolder.value.reports[dateKey]
        // Loading or error states carry no recommendation, which leaves the picks list null.
        val picks = reportStateValue?.recommendation?.picks
        val poemListBottomPadding = sizeProvider.calculateBottomPadding()
        val poemListTopPadding = PoetryUiUtils.topContentPadding()
        // Keyed on viewModel and dateKey so the retry lambda keeps its identity across
        // recompositions and is recreated only when the page's date changes.
        val onRetry = remember(viewModel, dateKey) {
            { viewModel.updateReport(dateKey, null) }
        }

        PoetryUiUtils.ShowPoemSectionContent(
            reportStateValue,
            picks,
            poemListBottomPadding,
            poemListTopPadding,
            onRetry,
            onPoemClick
        )
    }
}
