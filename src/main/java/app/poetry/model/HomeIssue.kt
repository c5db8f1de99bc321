/*
 * Describes a dated home issue: an optional hero recommendation, further recommendations,
 * collections, featured poets, its context and whether it is personalized.
 */
package app.poetry.model

data class HomeIssue(
    val id: String,
    val issueDate: String,
    val title: String,
    val hero: HomeRecommendation?,
    val items: ArrayList<HomeRecommendation>,
    val collections: ArrayList<HomeCollection>,
    val featuredPoets: ArrayList<HomeFeaturedPoet>,
    val context: HomeIssueContext,
    val personalized: Boolean,
)
