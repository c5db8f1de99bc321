/*
 * Holds one snapshot of the report screen; the defaults describe the first weekly load, with no
 * envelope or error yet.
 */
package app.poetry.ui

import app.poetry.model.PeriodKind
import app.poetry.model.PoemHeartReportEnvelope

/** 读诗报告页面状态。 */
data class UiState2(
    val selectedKind: PeriodKind = PeriodKind.WEEK,
    val isLoading: Boolean = true,
    val envelope: PoemHeartReportEnvelope? = null,
    val error: String? = null,
    val proRequired: Boolean = false,
) {
    /**
     * Prints the name UiState rather than UiState2.
     */
    override fun toString(): String =
        "UiState(selectedKind=$selectedKind, isLoading=$isLoading, envelope=$envelope, error=$error, proRequired=$proRequired)"
}
