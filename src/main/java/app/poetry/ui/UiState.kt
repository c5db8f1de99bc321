package app.poetry.ui

import app.poetry.model.PeriodKind

/**
 * The defaults start in the loading state with no entries and no error, for the week period.
 */
data class UiState(val kind: PeriodKind = PeriodKind.WEEK, val isLoading: Boolean = true, val entries: List<Any?> = emptyList(), val error: String? = null)
