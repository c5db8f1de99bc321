/*
 * Labels a span of one PeriodKind between start and end strings; no field may be null.
 */
package app.poetry.model

data class PoemHeartPeriod(val kind: PeriodKind, val periodStart: String, val periodEnd: String, val label: String)
