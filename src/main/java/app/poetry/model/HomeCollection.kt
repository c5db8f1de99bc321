/*
 * Groups titled home items under an id, with an optional subtitle.
 */
package app.poetry.model

data class HomeCollection(
    val id: String,
    val title: String,
    val subtitle: String?,
    val items: ArrayList<HomeCollectionItem>,
)
