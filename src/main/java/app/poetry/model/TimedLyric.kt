package app.poetry.model

/** A timed lyric line. */
data class TimedLyric(
    val start: Double,
    val line: Int,
    val text: String,
)
