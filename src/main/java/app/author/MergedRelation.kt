/*
 * Groups the edges linking one counterpart node. weight is their highest non-null confidence, or
 * 0.0 if none; strongestEdge returns that edge.
 */
package app.author

import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode

internal data class MergedRelation(
    val counterpart: PoetGraphNode,
    val edges: List<PoetGraphEdge>
) {
    fun weight(): Double =
        edges.mapNotNull { it.confidence }.maxOrNull() ?: 0.0
    fun strongestEdge(): PoetGraphEdge =
        edges.maxByOrNull { it.confidence ?: 0.0 } ?: edges.last()
}
