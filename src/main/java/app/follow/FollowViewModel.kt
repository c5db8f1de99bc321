package app.follow

import androidx.lifecycle.ViewModel
import app.poetry4.AgentFeedRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class FollowViewModel(
    private val repository: AgentFeedRepository,
) : ViewModel() {
    /**
     * Starts loading; only this class writes to it, and observers see the read-only state.
     */
    private val _state = MutableStateFlow(ProgressState())
    val state: StateFlow<ProgressState> = _state.asStateFlow()

}
