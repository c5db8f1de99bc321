/*
 * Click handler in which kind decides how target and value are cast. Kind 0 navigates a BottomTab
 * with a NavController, kind 1 passes a query string to a setter, and any other kind drives feed
 * audio. In kinds 0 and 1, a true enabled value suppresses the action; in the audio kind it
 * chooses between toggling the loaded player and starting the post.
 */
package app.nav

import androidx.navigation.NavController
import app.feed.FeedAudioController
import app.poetry.model.FeedPost

class PoemPlaybackAction(
    private val enabled: Boolean,
    private val target: Any,
    private val value: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val tab = target as BottomTab
                val navController = value as NavController
                if (!enabled) tab.navigate(navController)
            }
            1 -> {
                val setQuery = target as (String) -> Unit
                val query = value as String
                if (!enabled) setQuery.invoke(query)
            }
            else -> {
                val playerState = (target as FeedAudioController).playerState
                val post = value as FeedPost
                if (enabled) {
                    // The post is already loaded: toggle between pause and play.
                    playerState.player?.let {
                        // A null player makes this toggle a no-op.
                        if (it.isPlaying) it.playWhenReady = false else it.play()
                    }
                } else {
                    val id = post.id
                    // A post without a url throws here, before playback starts.
                    val audioUrl = post.url!!
                    val audioDuration = post.duration
                    playerState.playPost(id, audioUrl, audioDuration)
                }
            }
        }
    }
}
