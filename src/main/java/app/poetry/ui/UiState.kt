/*
 * Immutable screen state that starts as a loading weekly view with no entries and no error.
 */
package app.poetry.ui

import app.poetry.model.PeriodKind
import app.poetry.model.PoemHeartHistoryEntry

data class UiState(val kind: PeriodKind = PeriodKind.WEEK, val isLoading: Boolean = true, val entries: List<PoemHeartHistoryEntry> = emptyList(), val error: String? = null)
