package app.feed

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The feed's audio: one Media3 ExoPlayer for the app, playing one post's recitation at a time. */
@Singleton
class FeedAudioController @Inject constructor(@ApplicationContext context: Context) {
    /**
     * The controller is an app-wide singleton built with the application context, so one player
     * state serves every screen.
     */
    val playerState = FeedPlayerState(context)
}

/** What the feed shows of the player: the loaded post, whether it plays, and the player's state. */
data class FeedPlayback(
    val postId: String? = null,
    val isPlaying: Boolean = false,
    val state: Int = Player.STATE_IDLE,
    val durationMs: Long = 0L,
    val error: String? = null,
)

class FeedPlayerState(private val context: Context) {
    /** Built on the first play and kept for the next posts. */
    var player: ExoPlayer? = null
    val playback = MutableStateFlow(FeedPlayback())

    private val listener = object : Player.Listener {
        // Each callback changes only its own field through update, so the post and duration set by
        // playPost are kept.
        override fun onIsPlayingChanged(isPlaying: Boolean) = playback.update { it.copy(isPlaying = isPlaying) }

        override fun onPlaybackStateChanged(playbackState: Int) = playback.update { it.copy(state = playbackState) }

        // A failed load keeps the post, records the error's code name and forces isPlaying to
        // false.
        override fun onPlayerError(error: PlaybackException) =
            playback.update { it.copy(isPlaying = false, error = error.errorCodeName) }
    }

    /** Loads the post's audio at [url] in place of the current one and starts it. */
    fun playPost(id: String, url: String, durationMs: Long?) {
        // The player is built and the listener attached only once; later posts reuse it, so the
        // listener is never added twice.
        val current = player ?: ExoPlayer.Builder(context).build().also {
            it.addListener(listener)
            player = it
        }
        // The state is replaced whole, dropping the last post's error and state; a missing
        // duration shows as 0.
        playback.value = FeedPlayback(postId = id, durationMs = durationMs ?: 0L)
        // setMediaItem replaces the current item, so only one post's audio is ever loaded.
        current.setMediaItem(MediaItem.fromUri(url))
        current.prepare()
        current.play()
    }
}
