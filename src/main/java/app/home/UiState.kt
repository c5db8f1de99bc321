/*
 * An immutable snapshot of the date list, the selected date key and each date's report state.
 */
package app.home

import java.time.LocalDate

data class UiState(
    val dates: List<LocalDate> = emptyList(),
    val selectedDateKey: String = "",
    val reports: Map<String, PoemState?> = emptyMap(),
)
