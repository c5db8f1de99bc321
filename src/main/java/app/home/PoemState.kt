package app.home

import app.poetry.model.HomeIssue
import app.poetry.model.HomeTodayTheme

/** The report of one date in the past issues: loading, loaded or failed. */
sealed interface PoemState {
    /** The theme of the date's issue; its picks are the poems the page lists. */
    val recommendation: HomeTodayTheme? get() = null
}

/**
 * Loading and failed keep the interface's null recommendation; only PoemLoaded carries one, and
 * even there it may be null.
 */
data object PoemLoading : PoemState

data class PoemLoaded(val issue: HomeIssue, override val recommendation: HomeTodayTheme?) : PoemState

data class PoemFailed(val message: String) : PoemState
