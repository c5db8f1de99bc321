/*
 * Quote text is required; poem id, title and author are optional.
 */
package app.poetry.model

data class PoemHeartGoldenQuote(
    val text: String,
    val poemId: String?,
    val title: String?,
    val author: String?,
)
