/*
 * One poem annotation; every field is nullable, including the paragraph index.
 */
package app.poetry.model

data class PoemAnnotation(
    val source: String?,
    val paragraphIndex: Int?,
    val original: String?,
    val text: String?,
    val kind: String?,
)
