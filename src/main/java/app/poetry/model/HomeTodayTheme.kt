/*
 * Groups a daily theme's title, subtitle, optional texts and tag with its poem picks.
 */
package app.poetry.model

data class HomeTodayTheme(
    val title: String,
    val subtitle: String,
    val introduction: String?,
    val reasonText: String,
    val closing: String?,
    val themeTag: String?,
    val picks: ArrayList<HomeTodayThemePick>
)
