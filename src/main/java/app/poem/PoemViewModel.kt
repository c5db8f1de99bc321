/*
 * Holds the post-detail screen state in a StateFlow that the UI collects, and changes it only
 * through update on the private mutable flow. load fetches the post with its poem and then the
 * comments. onCommentChange stores the typed text, and submitComment posts it and folds the new
 * comment into the state.
 */
package app.poem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.poetry4.PoemRepository

@HiltViewModel
class PoemViewModel @Inject constructor(private val repository: PoemRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    public lateinit var draftComment: String

    /** Loads the post [postId] with its poem, then its comments. */
    fun load(postId: String) {
        viewModelScope.launch {
            // The previous error is cleared before fetching, so a retry starts without a stale
            // message.
            _uiState.update { it.copy(isLoading = true, error = null) }
            repository.fetchPostDetail(postId).onSuccess { (post, poem) ->
                _uiState.update { it.copy(isLoading = false, post = post, poem = poem, error = if (post == null) "动态不存在" else null) }
            }.onFailure { e ->
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
            // Runs after the detail request finishes, whatever its outcome. A failed comment fetch
            // is ignored and leaves the earlier list in place.
            repository.fetchComments(postId).onSuccess { comments -> _uiState.update { it.copy(comments = comments) } }
        }
    }

    fun onCommentChange(text: String) {
        _uiState.update { it.copy(newComment = text) }
    }

    /** A missing post, or text that is empty or only whitespace, posts nothing. */
    fun submitComment() {
        val state = _uiState.value
        val postId = state.post?.id ?: return
        val content = state.newComment.trim()
        if (content.isBlank()) return
        viewModelScope.launch {
            _uiState.update { it.copy(isPosting = true) }
            repository.postComment(postId, content).onSuccess { comment ->
                _uiState.update {
                    // Built from the current value inside update, so other changes made while
                    // posting are kept. A null comment adds nothing to the list, but the count
                    // still goes up, for example from 4 to 5.
                    it.copy(
                        isPosting = false, newComment = "",
                        comments = it.comments + listOfNotNull(comment),
                        post = it.post?.copy(commentsCount = it.post.commentsCount + 1),
                    )
                }
            }.onFailure { e -> _uiState.update { it.copy(isPosting = false, error = e.message) } }
        }
    }
}
