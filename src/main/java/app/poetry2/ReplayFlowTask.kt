package app.poetry2

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

// Sharing flows
internal class ReplayFlowTask(
    private val stopTimeoutMillis: Long,
    private val replayExpirationMillis: Long,
    private val replayCount: Int,
) {

    /**
     * Emits START while there are subscribers; otherwise waits, then emits STOP
     * (when a replay expiration is set) and STOP_AND_RESET_REPLAY_CACHE.
     */
    suspend fun run(collector: FlowCollector<SharingCommand>) {
        // With a positive replay count, START is emitted once and no stop command ever follows.
        if (replayCount > 0) {
            collector.emit(SharingCommand.START) // start immediately
            return
        }

        // Zero or negative delays pass straight through, so STOP follows at once.
        delay(stopTimeoutMillis)

        // With no expiration, the replay cache is reset right after the stop timeout.
        if (replayExpirationMillis > 0) {
            collector.emit(SharingCommand.STOP) // stop immediately
            delay(replayExpirationMillis) // and then wait
        }

        collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
    }
}
