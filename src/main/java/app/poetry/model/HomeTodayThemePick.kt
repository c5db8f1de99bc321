/*
 * Pairs one required poem with recommendation text and optional commentary.
 */
package app.poetry.model

data class HomeTodayThemePick(
    val poem: Poem,
    val recommendation: String,
    val commentary: String?
)
