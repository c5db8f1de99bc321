/*
 * A labelled history period with string bounds, a report flag and an optional preview.
 */
package app.poetry.model

data class PoemHeartHistoryEntry(
    val periodKind: PeriodKind,
    val periodStart: String,
    val periodEnd: String,
    val label: String,
    val hasReport: Boolean,
    val summaryPreview: String?,
)
