/*
 * Bundles one dated issue's close reading, theme and context, plus an optional featured poet.
 */
package app.poetry.model

data class HomeDailyRecommendation(
    val id: String,
    val issueDate: String,
    val closeReading: HomeRecommendation,
    val theme: HomeTodayTheme,
    val featuredPoet: HomeFeaturedPoet?,
    val context: HomeIssueContext,
)
