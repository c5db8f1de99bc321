/*
 * Suspend block chosen by kind: kind 0 runs the callback once after a 120 ms pause, and any other
 * kind hands the shared flow to a PhotoFlowCollector.
 */
package app.poetry2

import app.poem.ui.PhotoFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedAction(
    private val visibleState: r0.t0_2<Boolean>,
    private val callback: i1.n_2,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The state is checked only before the delay, so turning it false during the 120
                // ms does not stop the call, and runCatching swallows any failure the callback
                // throws.
                if (!visibleState.value) return
                delay(120)
                runCatching { callback.b() }
            }

            else -> {
                ChannelHolder.flowHolder.collect(PhotoFlowCollector(coroutineScope, visibleState, callback, 1))
            }
        }
    }
}
