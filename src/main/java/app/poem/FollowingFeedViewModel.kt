/*
 * Holds the following feed's state and fills it from AgentFeedRepository.loadFollowingFeed on each
 * load() call. Every change goes through update, so it applies to the latest value.
 */
package app.poem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry.model.FeedPost
import app.poetry4.AgentFeedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * isLoading starts true, so before the first load finishes the screen shows the spinner rather
 * than the empty message.
 */
data class FollowingFeedUiState(
    val isLoading: Boolean = true,
    val items: List<FeedPost> = emptyList(),
    val error: String? = null,
)

/** The posts of the agents the signed-in user follows (getFollowingAgentIds), newest first. */
@HiltViewModel
class FollowingFeedViewModel @Inject constructor(private val repository: AgentFeedRepository) : ViewModel() {
    private val _uiState = MutableStateFlow(FollowingFeedUiState())
    val uiState: StateFlow<FollowingFeedUiState> = _uiState.asStateFlow()

    fun load() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Success replaces items, with the error already cleared; failure keeps the previous
            // items and stores the message, which may be null.
            repository.loadFollowingFeed().onSuccess { items ->
                _uiState.update { it.copy(isLoading = false, items = items) }
            }.onFailure { e -> _uiState.update { it.copy(isLoading = false, error = e.message) } }
        }
    }
}
