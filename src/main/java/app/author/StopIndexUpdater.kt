/*
 * Turns each event into a selected stop index. It passes the event's value, the stops, the
 * segments, the progress and three index holders to n1_2.y, and writes the result to
 * selectedIndex.
 */
package app.author

import com.google.crypto.tink.shaded.protobuf.n1_2
import j1.c_2
import app.poetry.model.PoetGraphNode
import r0.t0_2
import x2.b_2

class StopIndexUpdater(
    val stops: List<PoetGraphNode>,
    val selectedPoemId: String?,
    val segments: List<RouteSegment>,
    val nodeProgress: b_2?,
    val lastIndex: t0_2<Int>,
    val lowerBound: t0_2<Int>,
    val upperBound: t0_2<Int>,
    val selectedIndex: t0_2<Int>,
) : (c_2) -> Unit {
    override fun invoke(event: c_2) {
        val value = event.a
        // A non-negative idx is used to index stops, so it must stay below stops.size.
        val idx = n1_2.y(stops, segments, nodeProgress, lastIndex, lowerBound, upperBound, selectedPoemId, value)
        // A miss or a tap on the already selected stop yields -1
        selectedIndex.value = if (idx >= 0 && stops[idx].id != selectedPoemId) idx else -1
    }
}
