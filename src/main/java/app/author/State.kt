/*
 * Bundles a poet, their poems and graph relations, a string-keyed poem lookup, route stops,
 * loading and error status, the selected edge and its related poems.
 */
package app.author

import app.poetry.model.Poem
import app.poetry.model.Poet
import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode

/**
 * Every field has a default, so State() is empty, not loading and without error.
 */
data class State(
    val poet: Poet? = null,
    val poems: List<Poem> = emptyList(),
    val relations: List<PoetGraphEdge> = emptyList(),
    val nodeLookup: Map<String, Poem> = emptyMap(),
    val routeStops: List<PoetGraphNode> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val selectedEdge: PoetGraphEdge? = null,
    val relatedPoems: RelatedPoems = RelatedPoems(),
)
