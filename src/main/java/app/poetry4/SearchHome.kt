package app.poetry4

/**
 * Content for the search screen before a query is typed.
 */
data class SearchHome(
    val trendingPoets: List<Poet>,
    val inspirationSections: List<ThemeGroup>,
    val weeklyTopPoems: List<PoemListItem>,
)
