package app.tasks

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.pager.PageTracker
import app.player.PlayerSession
import app.poetry.model.FeedPost
import kotlinx.coroutines.CoroutineScope

/**
 * Only caseId 7 does work: it plays the media of the post on the current page through the
 * session's ExoPlayer. The player is built on first use and then reused. Every other caseId does
 * nothing, and all cases return Unit.
 */
class SuspendTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseId: Int,
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        when (caseId) {
            7 -> {
                val posts = first as List<FeedPost>
                val pager = second as PageTracker

                val index = pager.currentPage()
                // getOrNull yields null for a page outside the list, e.g. page 5 of a 3-post list,
                // so nothing plays.
                val current = posts.getOrNull(index)
                if (current != null) {
                    val sourceUrl = current.mediaUrl
                    if (sourceUrl != null) {
                        val session = third as PlayerSession

                        // A URL equal to the one already recorded leaves playback untouched, so
                        // re-running for the same page does not restart it.
                        if (!sourceUrl.equals(session.sourceUrl)) {
                            var player = session.player
                            if (player == null) {
                                val builder = ExoPlayer.Builder(session.context)
                                player = builder.build()
                                // REPEAT_MODE_ONE loops the current item.
                                player.repeatMode = Player.REPEAT_MODE_ONE
                                player.playWhenReady = true
                                // Kept on the session so later runs reuse this player instead of
                                // building another.
                                session.player = player
                            }

                            player.setMediaItem(MediaItem.fromUri(sourceUrl))
                            player.prepare()
                            // Set again so a reused player, not only a new one, starts once
                            // prepared.
                            player.playWhenReady = true
                            // Recorded after preparing so the check above skips repeat runs for
                            // this URL.
                            session.sourceUrl = sourceUrl
                        }
                    }
                }
            }

        }
        return Unit
    }
}
