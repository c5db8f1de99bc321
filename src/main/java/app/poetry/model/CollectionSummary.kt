/*
 * Holds one collection's poem count and public flag; description and coverUrl may be null.
 */
package app.poetry.model

data class CollectionSummary(
    val id: String,
    val name: String,
    val description: String?,
    val coverUrl: String?,
    val poemsCount: Int,
    val isPublic: Boolean
)
