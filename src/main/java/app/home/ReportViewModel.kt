/*
 * Holds the daily reports for recent dates as a StateFlow of UiState, keyed by date string. On
 * creation it lists 30 dates from yesterday, selects yesterday and starts loading it. Each load
 * fetches the date's issue, then the theme for that issue's poem ids, and records PoemLoading,
 * then PoemLoaded or PoemFailed, under the date key. loadingDates records dates whose load has
 * started, so repeated calls do not fetch again.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.HomeRepository
import com.lannelio.poetry.data.model.HomeContextRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ReportViewModel @Inject constructor(
    val homeRepository: HomeRepository,
) : ViewModel() {
    val state = MutableStateFlow(UiState())
    val stateFlow = state.asStateFlow()
    /**
     * This maps a date key to its launched Job, and the entry stays after a success but is removed
     * on failure.
     */
    val loadingDates = mutableMapOf<String, Any>()

    init {
        val latestDate = PoemDates.yesterday()
        val dates = PoemDates.recentDates(latestDate, 30)
        state.value = UiState(
                dates = dates,
                selectedDateKey = PoemDates.formatDateKey(latestDate)
            )
        loadDate(PoemDates.formatDateKey(latestDate))
    }

    fun loadDate(date: String) {
        val report = state.value.reports[date]
        // Only a missing or still-loading report can start a load, and a date holding any other
        // state is left untouched.
        if (report is PoemLoading || report == null) {
            // Only start one load per date
            if (date !in loadingDates) {
                updateReport(date, PoemLoading)
                loadingDates.put(
                    date, viewModelScope.launch { loadReport(date) }
                )
            }
        }
    }

    fun updateReport(date: String, report: PoemState?) {
        // A new map is built each time so the StateFlow sees a new value, and the same date
        // replaces its earlier entry.
        state.value = state.value.copy(
                reports = state.value.reports + (date to report)
            )
    }

    /**
     * The date's issue and the theme over its poems. A failed date leaves loadingDates, so a retry
     * can load it again.
     */
    private suspend fun loadReport(date: String) {
        homeRepository.fetchDailyIssue(date).onSuccess { issue ->
            val ids = listOfNotNull(issue.hero?.poem?.id) + issue.items.mapNotNull { it.poem?.id }
            // An issue with no poem ids gets a null theme without a request, and distinct removes
            // repeats such as a hero that is also among the items.
            val theme = if (ids.isEmpty()) null else homeRepository.fetchTodayTheme(ids.distinct(), HomeContextRequest(date = date))
            updateReport(date, PoemLoaded(issue, theme))
        }.onFailure { error ->
            loadingDates.remove(date)
            updateReport(date, PoemFailed(error.message ?: error.toString()))
        }
    }

    companion object {
        val zone: ZoneId = ZoneId.of("Asia/Shanghai")
    }
}
