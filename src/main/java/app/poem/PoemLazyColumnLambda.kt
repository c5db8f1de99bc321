/*
 * Adds a poem's items to the LazyListScope passed as the argument: a header, then the poem lines,
 * then an optional notes block, in that order.
 */
package app.poem

import androidx.compose.foundation.lazy.LazyListScope
import app.poetry.model.Poem

class PoemLazyColumnLambda(
    private val poem: Poem,
    private val headerContent: () -> Unit,
    private val commentsContent: (Any?) -> Unit,
    private val showHeader: Boolean,
    private val showComments: Boolean
) : (Any?) -> Unit {
    override fun invoke(a0: Any?) {
        val scope = a0 as LazyListScope
        scope.item {
            PoemHeader(poem, headerContent, commentsContent)
        }
        scope.item {
            PoemLinesItem(showHeader, poem, showComments)
        }
        // Annotations with null or blank text are dropped, and if none remain, no notes item is
        // added.
        val noteCards = poem.annotations.filter { note -> !note.text.isNullOrBlank() }
        if (noteCards.isNotEmpty()) {
            scope.item {
                NoteAndTagsContent(0, noteCards)
            }
        }
    }

}
