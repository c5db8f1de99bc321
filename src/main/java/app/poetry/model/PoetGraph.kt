/*
 * Holds poet graph nodes and edges; EMPTY is one shared instance with neither.
 */
package app.poetry.model

data class PoetGraph(
    val nodes: List<PoetGraphNode>,
    val edges: List<PoetGraphEdge>,
) {
    companion object {
        val EMPTY = PoetGraph(emptyList(), emptyList())
    }
}
