package app.author

import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import com.lannelio.poetry.data.model.PoemDto

/** The graph as shown: its [nodes] (the centre first), the [edges] among them, and the nodes by id. */
data class GraphSnapshot(
    val nodes: List<PoetGraphNode> = emptyList(),
    val edges: List<PoetGraphEdge> = emptyList(),
    val nodeMap: Map<String, PoetGraphNode> = emptyMap(),
    val centerId: String? = null,
)

/** The poet graph's screen: loading, error, the graph, list or canvas, and the selection. */
data class GraphState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val graph: GraphSnapshot = GraphSnapshot(),
    val showList: Boolean = false,
    val selectedNode: PoetGraphNode? = null,
    val selectedEdge: PoetGraphEdge? = null,
    val edgeDetail: List<PoemDto> = emptyList(),
)

/** The name GraphScreenContent reads the same state under. */
typealias GraphUiState = GraphState
