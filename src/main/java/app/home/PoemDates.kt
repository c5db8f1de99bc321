package app.home

import java.time.LocalDate
import java.time.format.DateTimeFormatter

/** Dates of the past issues, in Shanghai time, keyed as yyyy-MM-dd. */
object PoemDates {
    private val keyFormat: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE

    /**
     * Yesterday is taken in ReportViewModel's zone, not the device's, so it does not move with the
     * phone's time zone.
     */
    fun yesterday(): LocalDate = LocalDate.now(ReportViewModel.zone).minusDays(1)

    /** [latest] and the [count] - 1 days before it, newest first. */
    fun recentDates(latest: LocalDate, count: Int): List<LocalDate> = (0 until count).map { latest.minusDays(it.toLong()) }

    /**
     * Month and day are zero-padded, so keys sort in date order as plain strings.
     */
    fun formatDateKey(date: LocalDate): String = date.format(keyFormat)
}
