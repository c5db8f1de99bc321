package app.poetry.model

/**
 * Reading report content; the poet and poem lists are mutable ArrayLists, unlike keywords.
 */
data class PoemHeartReport(
    val readingReport: String,
    val keywords: List<String>,
    val favoritePoets: ArrayList<Poet>,
    val favoritePoems: ArrayList<PoemHeartPoem>,
    val goldenQuote: PoemHeartGoldenQuote?,
    val summary: String,
    val stats: ReportStats,
)
