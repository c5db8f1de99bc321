package app.poetry.model

/** What a poem's card shows: title, poet and dynasty, its opening lines, under the list's [section]. */
data class PoemCardModel(
    val id: String,
    val title: String,
    val byline: String,
    val lines: List<String>,
    val section: String,
)
