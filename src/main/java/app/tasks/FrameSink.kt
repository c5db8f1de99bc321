/*
 * Routes one untyped argument to the sink by mode. Mode 0 casts it to ClickEvent and passes its
 * packed value to onStart. Any other mode casts it to PointerChange and reports its position
 * change to onDrag.
 */
package app.tasks

import app.input.PointerChange
import app.input.positionChange
import app.poem.ClickEvent

class FrameSink(
    val sink: PoemRepositoryHandle,
    val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (mode) {
            0 -> {
                val event = argument as ClickEvent
                sink.onStart(event.packedValue)
            }

            else -> {
                val change = argument as PointerChange
                val snapshot = positionChange(change, false)
                sink.onDrag(snapshot)
                // Consumed only after onDrag has read the change.
                change.consume()
            }
        }
    }
}
