/*
 * Keeps a poet graph screen's state in one StateFlow that each action replaces. load fetches the
 * graph once per instance, either a discovery graph capped at discoveryNodeLimit nodes or the
 * graph around one poet, and puts the centre node first. selectNode and selectEdge change the
 * selection, and selectEdge cancels any running detail fetch before starting one for the new edge.
 */
package app.author

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pay.PoetryGateway
import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import app.poetry.ui3.loadPoetGraph
import app.poetry.ui3.toPoetGraph
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AuthorViewModel @Inject constructor(
    private val gateway: PoetryGateway
) : ViewModel() {

    private lateinit var poetId: String
    /**
     * Set before fetching and never reset, so later load calls do nothing, even with another
     * poetId or after a failure.
     */
    private var loaded = false
    private var fetchJob: Job? = null

    private val _state = MutableStateFlow(
        GraphState()
    )
    val state: StateFlow<GraphState> = _state.asStateFlow()

    private val discoveryNodeLimit = 20

    /** Selects [edge] and restarts the detail fetch for it, dropping any fetch still running. */
    fun selectEdge(edge: PoetGraphEdge) {
        _state.value = _state.value.copy(selectedEdge = edge)
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            _state.value = _state.value.copy(edgeDetail = gateway.loadEdgeDetail(edge))
        }
    }

    /** Loads the graph around [poetId] once (the discovery graph when null or blank): the centre first. */
    fun load(poetId: String?) {
        if (loaded) return
        loaded = true
        this.poetId = poetId.orEmpty()
        _state.value = _state.value.copy(isLoading = true, error = null)
        viewModelScope.launch {
            runCatching {
                if (poetId.isNullOrBlank()) gateway.getDiscoveryPoetGraph(discoveryNodeLimit).toPoetGraph() else gateway.loadPoetGraph(poetId)
            }.onSuccess { graph ->
                val center = graph.nodes.firstOrNull { it.id == poetId }
                // Example: nodes A, B, C with poetId B become B, A, C; when no id matches, center
                // is null and the order stays as fetched.
                val nodes = listOfNotNull(center) + graph.nodes.filter { it !== center }
                // A new GraphState rather than a copy, so isLoading, the selections and showList
                // go back to GraphState's defaults; a repeated id maps to its last node.
                _state.value = GraphState(graph = GraphSnapshot(nodes, graph.edges, nodes.associateBy { it.id }, center?.id))
            }.onFailure { error ->
                _state.value = _state.value.copy(isLoading = false, error = error.localizedMessage)
            }
        }
    }

    fun toggleListView() {
        _state.value = _state.value.copy(showList = !_state.value.showList)
    }

    fun selectNode(node: PoetGraphNode) {
        _state.value = _state.value.copy(selectedNode = node, selectedEdge = null)
    }
}
