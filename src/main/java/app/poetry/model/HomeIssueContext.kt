package app.poetry.model

/** Season, time of day, solar term, weather and mood of a home issue. */
data class HomeIssueContext(
    val season: String?,
    val timeOfDay: String?,
    val solarTerm: String?,
    val solarTermDisplay: String?,
    val weather: String?,
    val mood: String?,
)
