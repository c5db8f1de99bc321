/*
 * Hosts the player screen in an AnimatedContent that switches between the list and detail layouts
 * whenever the shared expanded state flips. It builds an AnimatedPlayerContent for each transition
 * target, passing the same shared states to each.
 */
package app.poetry.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.player.TrackState
import v.v0_2

class RealmRouteContent(
    private val isExpanded: MutableState<Boolean>,
    private val player: PoetryPlayer,
    private val isHidden: MutableState<Boolean>,
    private val playlistState: MutableState<GlacierKey>,
    progressState: MutableState<TrackState>,
    private val isPlaying: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val onDismiss: MutableState<Any?>,
) {
    /**
     * Narrowed to a read-only State, so the child content can read progress but cannot write it.
     */
    private val progressState: State<TrackState> = progressState

    @Composable
    operator fun invoke(inner: v0_2) {
        // Reading isExpanded.value here subscribes this composable, so toggling the state starts a
        // transition. While it runs, both the outgoing and incoming targets are composed.
        AnimatedContent(
            targetState = isExpanded.value,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = remember { io.ktor.util.a_2(8) },
            label = "realm-route",
        ) { expanded ->
            AnimatedPlayerContent(
                isExpanded = isExpanded,
                player = player,
                spacing = inner,
                isHidden = isHidden,
                playlistState = playlistState,
                progressState = progressState,
                isPlaying = isPlaying,
                isLoading = isLoading,
                onDismiss = onDismiss,
            ).invoke(this, expanded)
        }
    }
}
