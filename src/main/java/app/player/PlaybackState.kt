/*
 * Immutable snapshot of the active post and URL, play and mute flags, and position and duration in
 * milliseconds.
 */
package app.player

data class PlaybackState(
    val activePostId: String?,
    val activeUrl: String?,
    val isPlaying: Boolean,
    val isMuted: Boolean,
    val positionMs: Long,
    val durationMs: Long
) {
    override fun toString(): String =
        "State(activePostId=$activePostId, activeUrl=$activeUrl, isPlaying=$isPlaying, isMuted=$isMuted, " +
            "positionMs=$positionMs, durationMs=$durationMs)"
}
