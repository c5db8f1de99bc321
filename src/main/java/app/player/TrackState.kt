/*
 * Immutable snapshot of one track's playback; the defaults describe an idle state with no track
 * and zero position and duration.
 */
package app.player

data class TrackState(
    val trackUrl: String? = null,
    val isPlaying: Boolean = false,
    val currentPositionMs: Long = 0L,
    val durationMs: Long = 0L
) {
    override fun toString(): String =
        "State(trackUrl=$trackUrl, isPlaying=$isPlaying, currentPositionMs=$currentPositionMs, durationMs=$durationMs)"
}
