/*
 * Wraps a report with its period and whether it came from cache.
 */
package app.poetry.model

data class PoemHeartReportEnvelope(
    val period: PoemHeartPeriod,
    val cached: Boolean,
    val report: PoemHeartReport,
)
