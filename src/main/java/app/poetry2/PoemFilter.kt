package app.poetry2

/**
 * Each criterion is nullable independently of the others.
 */
data class PoemFilter(
    val dynasty: app.poetry.model.Dynasty?,
    val form: app.poetry.model.PoemForm?,
    val themeTag: String?,
)
