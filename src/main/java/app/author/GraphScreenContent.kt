/*
 * Draws one of two slots of the author relation screen, picked by screenIndex, from a shared
 * AuthorViewModel and a Compose State of GraphUiState. Slot 0 is a button that switches between
 * list and graph views. The other slot checks the state in a fixed order: loading, then error,
 * then an empty graph, then the list or the canvas. Taps on nodes and edges go back to the view
 * model through selectNode and selectEdge.
 */
package app.author

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * screenIndex is fixed when the object is built, so each instance always draws the same slot.
 */
class GraphScreenContent(
    private val viewModel: AuthorViewModel,
    private val uiState: State<GraphUiState>,
    private val screenIndex: Int
    ) {

    // Index 0 renders the top bar action; any other index renders the pull-to-refresh content.
    @Composable
    fun Content() {
        // Any index other than 0, including a negative one, falls into the content branch.
        when (screenIndex) {
            0 -> {
                // The title slot reads uiState, so only that slot recomposes when the state changes.
                TextButton(onClick = viewModel::toggleListView) {
                    Text(if (uiState.value.showList) "看图谱" else "看列表")
                }
            }
            else -> {
                val contentAlignment = Alignment.Center
                // Outer box filling the refresh container
                Box(Modifier.fillMaxSize()) {
                    val state = uiState
                    // Loading is checked before error, so a state that is loading and also holds
                    // an error shows only the loading view.
                    if (state.value.isLoading) {
                        Box(Modifier.fillMaxSize(), contentAlignment = contentAlignment) {
                            app.poetry.ui3.StatusViews.loading("\u6b63\u5728\u6574\u7406\u5173\u7cfb")
                        }
                    } else if (state.value.error != null) {
                        // The padding keeps the error text 24dp away from the screen edges.
                        Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = contentAlignment) {
                            val error = state.value.error
                            val message = error ?: "\u52a0\u8f7d\u5931\u8d25"
                            Text(message, color = Color(4291058760L))
                        }
                    } else {
                        val current = state.value
                        // The first two checks already hold in this branch, so the test comes down
                        // to the node list: a graph with zero nodes shows GraphEmptyView even if
                        // it has edges.
                        if (!current.isLoading && current.error == null && current.graph.nodes.isEmpty()) {
                            GraphEmptyView()
                        } else {
                            val showList = state.value.showList
                            if (showList) {
                                val edges = state.value.graph.edges
                                val nodeMap = state.value.graph.nodeMap
                                // The list gets the edges, the node map and the edge callback, but
                                // no node callback.
                                GraphEdgeList(edges, nodeMap, viewModel::selectEdge)
                            } else {
                                // Box draws later children over earlier ones, so the legend and
                                // hint sit on top of the canvas.
                                Box(Modifier.fillMaxSize()) {
                                    val graph = state.value.graph
                                    // Node and edge callbacks each go to the view model.
                                    RelationGraphCanvas(graph, viewModel::selectNode, viewModel::selectEdge)
                                    val edges = state.value.graph.edges
                                    // The remember key is edges, so the labels are rebuilt only
                                    // when the edge list changes. For example, edge types B, A, B
                                    // give distinct [B, A], and ordinals A=0 and B=1 sort this to
                                    // [A, B].
                                    val relations = remember(edges) {
                                        // Distinct relation labels for the legend
                                        state.value.graph.edges.map { it.relationType }.distinct().sortedBy { it.ordinal }
                                    }
                                    RelationLegend(relations, Modifier.align(Alignment.TopCenter).padding(top = 10.dp))
                                    Text(
                                        "\u62d6\u52a8\u8282\u70b9 \u00b7 \u53cc\u6307\u7f29\u653e \u00b7 \u70b9\u8282\u70b9\u6216\u8fde\u7ebf\u770b\u8bc1\u636e",
                                        Modifier.align(Alignment.BottomCenter).padding(bottom = 14.dp),
                                        color = Color(4287332724L),
                                        fontSize = 11.sp,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
