/*
 * Drives an agent feed screen through a single ProgressState stream that load and toggleFollow
 * update by copying the current value. load fetches the feed and then makes a separate follow
 * check. toggleFollow does nothing until load has stored an agent.
 */
package app.follow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.poetry4.AgentFeedRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FollowViewModel @Inject constructor(
    private val repository: AgentFeedRepository,
) : ViewModel() {
    private val _state = MutableStateFlow(ProgressState())
    val state: StateFlow<ProgressState> = _state.asStateFlow()

    /** Loads the agent [slug], its posts and whether the signed-in user follows it. */
    fun load(slug: String) {
        viewModelScope.launch {
            // Clears any earlier error so a retry starts from a clean state.
            _state.update { it.copy(isLoading = true, error = null) }
            repository.loadAgentFeed(slug).onSuccess { (agent, posts) ->
                val following = runCatching { repository.isFollowing(agent.id) }.getOrDefault(false)
                _state.update { it.copy(isLoading = false, agent = agent, posts = posts, isFollowing = following) }
            }.onFailure { e -> _state.update { it.copy(isLoading = false, error = e.message) } }
        }
    }

    /** Follows the agent, or unfollows it when followed; one request at a time. */
    fun toggleFollow() {
        val state = _state.value
        val agent = state.agent ?: return
        // Reads the snapshot taken above, so a second tap is dropped while a request runs.
        if (state.followInFlight) return
        // The target is fixed before launching: isFollowing true gives follow false, which is an
        // unfollow request.
        val follow = !state.isFollowing
        viewModelScope.launch {
            _state.update { it.copy(followInFlight = true) }
            repository.syncAgent(agent.id, follow).onSuccess {
                // isFollowing changes only after the request succeeds; on failure it keeps its old
                // value and error is set instead.
                _state.update { it.copy(followInFlight = false, isFollowing = follow) }
            }.onFailure { e -> _state.update { it.copy(followInFlight = false, error = e.message) } }
        }
    }
}
