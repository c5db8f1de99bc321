/*
 * Holds one poem entry; id, authorId, paragraphs and popularity are required, and every other
 * field may be null.
 */
package app.poetry.model

import com.lannelio.poetry.data.model.Dynasty
import app.poetry.data.PoemForm

data class CipaiPoemEntry(
    val id: String,
    val title: String?,
    val authorId: String,
    val authorName: String?,
    val dynasty: Dynasty?,
    val form: PoemForm?,
    val paragraphs: List<String>,
    val popularity: Int,
    val summary: String?
)
