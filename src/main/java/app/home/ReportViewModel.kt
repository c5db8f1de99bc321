package app.home

import androidx.lifecycle.v0_2
import app.poetry4.HomeRepository
import java.time.ZoneId
import mh.b1_2
import mh.w0_2

class ReportViewModel(
    val homeRepository: HomeRepository,
) : v0_2() {
    val state = b1_2.c(UiState())
    val stateFlow = w0_2(state)
    val loadingDates = mutableMapOf<String, Any>()

    /**
     * The newest date offered is yesterday, followed by 30 recent dates, and that date is selected
     * and loaded at once.
     */
    init {
        val latestDate = PoemDates.yesterday()
        val dates = PoemDates.recentDates(latestDate, 30)
        state.l(
            null, UiState(
                dates = dates,
                selectedDateKey = PoemDates.formatDateKey(latestDate)
            )
        )
        loadDate(PoemDates.formatDateKey(latestDate))
    }

    fun loadDate(date: String) {
        val report = state.value.reports[date]
        // Reports already loaded are not fetched again; a missing or still-loading entry may start
        // a load.
        if (report is PoemLoading || report == null) {
            // Only start one load per date
            if (date !in loadingDates) {
                // The loading state is written before the job starts, so the UI shows progress
                // right away.
                updateReport(date, PoemLoading)
                // The map entry is never removed in the shown code, so each date starts at most
                // one load for the life of this model.
                loadingDates.put(
                    date, jh.c0_2
                        .x(
                            androidx.lifecycle
                                .p0_2
                                .i(this), null, null,
                            o0.m_2(
                                this,
                                date,
                                null,
                                27
                            ), 3
                        )
                )
            }
        }
    }

    /**
     * Each update builds a new map and state copy instead of mutating, so observers of the state
     * see the change.
     */
    fun updateReport(date: String, report: PoemState) {
        state.l(
            null, state.value.copy(
                reports = state.value.reports + (date to report)
            )
        )
    }

    companion object {
        val zone: ZoneId = ZoneId.of("Asia/Shanghai")
    }
}
