package app.author

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pay.PoetryGateway
import app.poetry.model.PoetGraphEdge
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AuthorViewModel(
    private val gateway: PoetryGateway
) : ViewModel() {

    private lateinit var poetId: String
    private var loaded = false
    private var fetchJob: Job? = null

    private val _state = MutableStateFlow(
        GraphState()
    )
    val state: StateFlow<GraphState> = _state.asStateFlow()

    private val pageSize = 20

    /** Selects [edge] and restarts the detail fetch for it, dropping any fetch still running. */
    fun selectEdge(edge: PoetGraphEdge) {
        _state.value = _state.value.copy(selectedEdge = edge)
        // Cancelling before relaunching keeps a slow earlier fetch from overwriting the detail of
        // the edge just selected.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The write happens after the suspend call returns, so a detail for an edge deselected
            // mid-fetch is only kept out because the older job is cancelled first; it copies the
            // current state, not the one at launch.
            _state.value = _state.value.copy(edgeDetail = gateway.loadEdgeDetail(edge))
        }
    }
}
