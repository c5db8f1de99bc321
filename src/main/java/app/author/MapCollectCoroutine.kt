/*
 * Wraps ten captured values as a suspend function of a scope: two fetch callbacks, the poem, route
 * and stop lists, three mutable state holders and a poet id. Each call builds a fresh
 * MapCollectBlock from them.
 */
package app.author

import app.poetry.model.PoetGraphEdge
import app.poetry.model.PoetGraphNode
import r0.t0_2
import s.y1_2
import w1.y_2
import x2.b_2

class MapCollectCoroutine(
    val fetchPoem: (Poem) -> Unit,
    val poems: List<Poem>,
    val fetchRelated: (PoetGraphEdge) -> Unit,
    val routes: List<PoetGraphEdge>,
    val nodes: b_2,
    val poemsState: t0_2<List<Poem>>,
    val loadingFlag: t0_2<Boolean>,
    val errorState: t0_2<String?>,
    val poetId: String,
    val stops: List<PoetGraphNode>,
) : suspend (y_2) -> Unit {
    override suspend operator fun invoke(scope: y_2) {
        // The scope comes first, then null, the block and 7, all forwarded exactly as given.
        y1_2.d(
            scope,
            null,
            MapCollectBlock(
                fetchPoem = fetchPoem,
                poems = poems,
                fetchRelated = fetchRelated,
                routes = routes,
                nodes = nodes,
                poemsState = poemsState,
                loadingFlag = loadingFlag,
                errorState = errorState,
                poetId = poetId,
                stops = stops,
            ),
            7,
        )
    }
}
