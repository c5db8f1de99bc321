package app.poetry.model

/**
 * Reading report content: its words, favourite poets and poems, quote, summary and counts.
 */
data class PoemHeartReport(
    val readingReport: String,
    val keywords: List<String>,
    val favoritePoets: List<PoemHeartPoet>,
    val favoritePoems: List<PoemHeartPoemRef>,
    val goldenQuote: PoemHeartGoldenQuote?,
    val summary: String,
    val stats: ReportStats,
)
