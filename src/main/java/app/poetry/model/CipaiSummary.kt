/*
 * Holds a name with counts; firstChar, samplePoemId and totalChars may be null; topAuthors is a
 * mutable ArrayList.
 */
package app.poetry.model

import java.util.ArrayList

data class CipaiSummary(
    val name: String,
    val poemCount: Int,
    val firstChar: String?,
    val charCount: Int,
    val topAuthors: ArrayList<String>,
    val samplePoemId: String?,
    val totalChars: Int?
)
