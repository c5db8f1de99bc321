/*
 * Immutable state of the post-detail screen, which starts loading with no post, poem or comments.
 */
package app.poem

import app.poetry.model.FeedPost
import app.poetry.model.Poem

data class UiState(
    val isLoading: Boolean = true,
    val post: FeedPost? = null,
    val poem: Poem? = null,
    val comments: List<Any?> = emptyList(),
    val newComment: String = "",
    val isPosting: Boolean = false,
    val error: String? = null
)
