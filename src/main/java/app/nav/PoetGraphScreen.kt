/*
 * Shows a poet relation graph with a title bar, a body and a bottom selection panel, all driven by
 * one AuthorViewModel state. The graph loads by id on entry and whenever the id changes.
 * GraphScreenContent is created twice with the same view model and state: the instance built with
 * 0 fills the top bar's actions, and the one built with 1 fills the body. The panel appears only
 * once a relation or a poet is selected.
 */
package app.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.author.AuthorViewModel
import app.author.GraphScreenContent
import app.author.GraphState
import app.author.relationColor
import widgets.TopBars

/**
 * 诗人图谱 (NavDestinationContent index 3, `n1_2.o(graphId, onBack, onNodePress, ...)`): the graph
 * around [graphId] (the discovery graph when null), canvas or list by the top bar's 看列表 / 看图谱;
 * below it the selected poet or relation, whose poet names open that poet ([onNavigatePoet]).
 */
@Composable
fun PoetGraphScreen(
    graphId: String?,
    onBack: () -> Unit,
    onNavigatePoet: (String) -> Unit,
    viewModel: AuthorViewModel = hiltViewModel(),
) {
    // A null graphId is passed to load as is.
    LaunchedEffect(graphId) { viewModel.load(graphId) }
    // The State object itself, not its value, is handed to GraphScreenContent, so that content
    // reads the latest value whenever it recomposes.
    val uiState = viewModel.state.collectAsState()
    // The title names the centre poet when the centreId is found in nodeMap, e.g. 李白的关系图谱;
    // otherwise it is 诗人图谱.
    Scaffold(
        topBar = {
            TopBars.titleBar(uiState.value.graph.centerId?.let { uiState.value.graph.nodeMap[it]?.name }?.let { "${it}的关系图谱" } ?: "诗人图谱", onBack) { GraphScreenContent(viewModel, uiState, 0).Content() }
        },
        bottomBar = { SelectionPanel(uiState.value, onNavigatePoet) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) { GraphScreenContent(viewModel, uiState, 1).Content() }
    }
}

/** The selected relation (its two poets, each opening its profile, and its evidence), else the selected poet. */
@Composable
private fun SelectionPanel(state: GraphState, onNavigatePoet: (String) -> Unit) {
    val edge = state.selectedEdge
    val node = state.selectedNode
    // With nothing selected the panel emits nothing, so the bottom bar takes no space.
    if (edge == null && node == null) return
    Surface(tonalElevation = 3.dp) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // A selected edge takes precedence over a selected node when both are set.
            if (edge != null) {
                Text("关系 · ${edge.relationType.label}", color = relationColor(edge.relationType), style = MaterialTheme.typography.titleSmall)
                // Each endpoint shows its node's name, or the raw id when the node map has no
                // entry for it.
                listOf(edge.sourcePoetId, edge.targetPoetId).forEach { id ->
                    TextButton(onClick = { onNavigatePoet(id) }) { Text(state.graph.nodeMap[id]?.name ?: id) }
                }
                edge.evidenceQuote?.let { Text("「$it」", style = MaterialTheme.typography.bodyMedium) }
                edge.sourceTitle?.let { Text("出处：$it", style = MaterialTheme.typography.labelMedium) }
                if (state.edgeDetail.isNotEmpty()) {
                    // Related works are joined with 、, e.g. 《甲》、《乙》.
                    Text("相关作品：" + state.edgeDetail.joinToString("、") { "《${it.title}》" }, style = MaterialTheme.typography.labelMedium)
                }
            } else if (node != null) {
                TextButton(onClick = { onNavigatePoet(node.id) }) { Text(node.name) }
                node.bio?.let { Text(it, style = MaterialTheme.typography.bodyMedium, maxLines = 3) }
            }
        }
    }
}
