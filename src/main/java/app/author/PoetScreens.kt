/*
 * Draws the poet relation graph and its fallbacks: an empty-state message, a plain list of
 * relations, a colour legend and an interactive canvas. relationColor gives each relation type one
 * colour, shared by list rows and legend chips. RelationGraphCanvas places the poets once per node
 * list and keeps pan and zoom in remembered state. It hands that state, with the layout, to
 * RelationGraphDrawer for painting. Its tap handler maps the same layout through toScreen with the
 * same offset and scale states, so taps are tested where the drawer receives positions.
 */
package app.author

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import app.poetry.model.PoetRelationType
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/** The colour of a relation's line, label and legend chip. */
fun relationColor(type: PoetRelationType): Color = when (type) {
    PoetRelationType.FRIENDSHIP -> Color(0xFFB5533C)
    PoetRelationType.MENTORSHIP -> Color(0xFF3E6E8E)
    PoetRelationType.CONTEMPORARY -> Color(0xFF7A7A52)
    PoetRelationType.INFLUENCE -> Color(0xFF6B4C9A)
    // OTHER uses the same colour value as the empty-state text in GraphEmptyView.
    PoetRelationType.OTHER -> Color(0xFF8A8178)
}

/** Where the graph point [pos] falls on a canvas of [size], panned by [offset] and zoomed by [scale]. */
fun toScreen(offset: MutableState<Offset>, scale: MutableState<Float>, pos: NodePos, size: Size): Offset =
    Offset(size.width / 2f + pos.posX * scale.value + offset.value.x, size.height / 2f + pos.posY * scale.value + offset.value.y)

/** The graph with no poets. */
@Composable
fun GraphEmptyView() {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text("暂无关系数据", color = Color(0xFF8A8178))
    }
}

/** The relations as a list, each row "A — B · 关系"; a tap selects the relation. */
@Composable
fun GraphEdgeList(edges: List<PoetGraphEdge>, nodeMap: Map<String, PoetGraphNode>, onEdgeClick: (PoetGraphEdge) -> Unit) {
    // Rows follow the order of edges. nodeMap only supplies the names shown.
    LazyColumn(Modifier.fillMaxSize()) {
        items(edges) { edge ->
            val source = nodeMap[edge.sourcePoetId]?.name ?: edge.sourcePoetId
            // An id with no entry in nodeMap is shown as the raw id at either end, so a row is
            // never blank. A missing source "p7" still reads "p7 — …".
            val target = nodeMap[edge.targetPoetId]?.name ?: edge.targetPoetId
            // clickable sits before padding, so the padded area of the row also takes the tap.
            Text(
                "$source — $target · ${edge.relationType.label}",
                Modifier.fillMaxWidth().clickable { onEdgeClick(edge) }.padding(horizontal = 16.dp, vertical = 12.dp),
                color = relationColor(edge.relationType),
            )
        }
    }
}

/** The legend: one chip a relation type shown. */
@Composable
fun RelationLegend(relations: List<PoetRelationType>, modifier: Modifier) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Chips follow the order of relations, so a type listed twice gets two chips.
        relations.forEach { Text("● ${it.label}", color = relationColor(it), fontSize = 12.sp) }
    }
}

/**
 * The graph drawn by RelationGraphDrawer: the centre poet in the middle, the others on a ring;
 * drag pans, pinch zooms, a tap near a node selects it, else near a relation's midpoint the relation.
 */
@Composable
fun RelationGraphCanvas(graph: GraphSnapshot, onNodeClick: (PoetGraphNode) -> Unit, onEdgeClick: (PoetGraphEdge) -> Unit) {
    val density = LocalDensity.current
    // Read by the tap handler to convert layout positions, and also handed to RelationGraphDrawer.
    // While it holds Size.Zero, toScreen maps the origin to the raw pan offset, for example (0, 0)
    // when there is no pan.
    val canvasSize = remember { mutableStateOf(Size.Zero) }
    // Pan and zoom are remembered without keys, so they persist when the graph changes. Only
    // leaving the composition resets them to zero offset and scale 1.
    val offset = remember { mutableStateOf(Offset.Zero) }
    val scale = remember { mutableStateOf(1f) }
    val nodes = graph.nodes
    // Recomputed only when nodes changes. With a centre, index 0 is placed at the origin whatever
    // its id, and the rest share the ring. Five nodes give a ring of 4: index 1 sits at angle 0,
    // (radius, 0), and index 2 a quarter turn later, at (0, radius). That point is below the
    // centre because screen y grows downward.
    val centers = remember(nodes) {
        val radius = with(density) { 120.dp.toPx() }
        val ring = if (graph.centerId != null) nodes.size - 1 else nodes.size
        nodes.mapIndexed { index, _ ->
            if (graph.centerId != null && index == 0) NodePos(0f, 0f) else {
                // Without a centre, every node is on the ring, and index 0 starts at angle 0.
                val angle = 2 * PI * (if (graph.centerId != null) index - 1 else index) / ring.coerceAtLeast(1)
                NodePos((radius * cos(angle)).toFloat(), (radius * sin(angle)).toFloat())
            }
        }
    }
    // The tap radius in pixels, used for both nodes and relation midpoints. It is not divided by
    // scale, so it stays 28 dp on screen at any zoom.
    val touch = with(density) { 28.dp.toPx() }
    // RelationGraphDrawer receives the same canvasSize, offset and scale states as the tap
    // handler. It also receives three text sizes converted to pixels with the current density.
    Canvas(
        Modifier.fillMaxSize()
            .pointerInput(nodes) {
                // Both gesture blocks are keyed on nodes, so they restart with a new node list.
                // offset and scale are states, so the running handlers always read their current
                // values.
                detectTransformGestures { _, pan, zoom, _ ->
                    offset.value += pan
                    // Zoom multiplies the current scale and is clamped to 0.5–3. A scale of 2.5
                    // pinched by 1.5 gives 3.75, which is stored as 3. Pan is added without
                    // limits.
                    scale.value = (scale.value * zoom).coerceIn(0.5f, 3f)
                }
            }
            .pointerInput(nodes) {
                detectTapGestures { tap ->
                    val size = canvasSize.value
                    // Nodes are tested in list order, and the first within touch wins. Overlapping
                    // nodes therefore resolve to the lower index, and any node hit takes priority
                    // over relations.
                    val nodeIndex = nodes.indices.firstOrNull { (toScreen(offset, scale, centers[it], size) - tap).getDistance() < touch }
                    if (nodeIndex != null) onNodeClick(nodes[nodeIndex]) else {
                        graph.edges.firstOrNull { edge ->
                            val si = nodes.indexOfFirst { it.id == edge.sourcePoetId }
                            val ti = nodes.indexOfFirst { it.id == edge.targetPoetId }
                            // Endpoints are looked up by id in nodes. A relation whose endpoint is
                            // not in the list gets -1 there and can never be hit.
                            si >= 0 && ti >= 0 && run {
                                // toScreen adds half the canvas, the scaled position and the pan.
                                // On a 400 × 800 canvas at scale 2 with no pan, position (120, 0)
                                // maps to (440, 400).
                                val a = toScreen(offset, scale, centers[si], size)
                                val b = toScreen(offset, scale, centers[ti], size)
                                // A tap hits when it is within touch of the midpoint on screen.
                                // Ends at (100, 100) and (300, 100) give the midpoint (200, 100),
                                // so a tap at (200, 120) is 20 px away.
                                hypot((a.x + b.x) / 2f - tap.x, (a.y + b.y) / 2f - tap.y) < touch
                            }
                        }?.let(onEdgeClick)
                    }
                }
            },
        onDraw = RelationGraphDrawer(
            graph.edges, nodes, canvasSize, centers, density,
            with(density) { 11.sp.toPx() }, offset, scale, graph.centerId,
            with(density) { 15.sp.toPx() }, with(density) { 13.sp.toPx() },
        ),
    )
}
