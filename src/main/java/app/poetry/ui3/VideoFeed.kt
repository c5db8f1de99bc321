package app.poetry.ui3

import android.view.SurfaceView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import app.feed.FeedPlayback
import app.pager.PageTracker
import app.player.PlayerSession
import app.poetry.model.FeedPost
import app.tasks.SuspendTask

/**
 * The video feed: one video post a page. SuspendTask's case 7 plays the shown page's video on the
 * session's looping Media3 player; the page shows the player's state as the feed does.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoFeedScreen(
    videos: List<FeedPost>,
    onBack: () -> Unit,
    onNavigatePoemDetail: (String) -> Unit,
) {
    val context = LocalContext.current
    val session = remember { PlayerSession(context) }
    val pager = rememberPagerState { videos.size }
    var playback by remember { mutableStateOf(FeedPlayback()) }
    val listener = remember {
        object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) { playback = playback.copy(isPlaying = isPlaying) }

            override fun onPlaybackStateChanged(playbackState: Int) { playback = playback.copy(state = playbackState) }

            override fun onPlayerError(error: PlaybackException) {
                playback = playback.copy(isPlaying = false, error = error.errorCodeName)
            }
        }
    }
    var surface by remember { mutableStateOf<SurfaceView?>(null) }
    LaunchedEffect(videos, pager.currentPage) {
        val url = session.sourceUrl
        SuspendTask(videos, PageTracker { pager.currentPage }, session, 7).invoke(this)
        val player = session.player ?: return@LaunchedEffect
        if (session.sourceUrl != url) playback = FeedPlayback(postId = videos[pager.currentPage].id, state = player.playbackState)
        player.removeListener(listener)
        player.addListener(listener)
        player.setVideoSurfaceView(surface)
    }
    DisposableEffect(Unit) { onDispose { session.player?.release() } }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                },
            )
        },
    ) { padding ->
        VerticalPager(state = pager, modifier = Modifier.padding(padding).fillMaxSize()) { page ->
            val post = videos[page]
            Column(Modifier.fillMaxSize().padding(16.dp)) {
                if (page == pager.currentPage) {
                    AndroidView(
                        factory = { SurfaceView(it).also { view -> surface = view; session.player?.setVideoSurfaceView(view) } },
                        modifier = Modifier.fillMaxWidth().height(240.dp),
                    )
                    Text(playbackLabel(playback))
                }
                Text(
                    post.poemTitle.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.clickable { post.poemId?.let(onNavigatePoemDetail) },
                )
                Text(post.poemContent)
                Text(post.appreciationText)
            }
        }
    }
}
