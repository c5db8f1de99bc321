/*
 * Bundles an optional dynasty, poem form and theme tag as one value.
 */
package app.poetry2

data class PoemFilter(
    val dynasty: com.lannelio.poetry.data.model.Dynasty?,
    val form: app.poetry.data.PoemForm?,
    val themeTag: String?,
)
