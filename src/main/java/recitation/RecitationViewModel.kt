package recitation

import androidx.lifecycle.ViewModel
import app.feed.FeedAudioController
import app.feed.FeedPlayback
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

/** A screen's hold on the feed's audio: the shared controller and what its player shows. */
@HiltViewModel
class RecitationViewModel @Inject constructor(val audio: FeedAudioController) : ViewModel() {
    /**
     * Read straight from the controller; this view model keeps no playback state of its own.
     */
    val playerState: StateFlow<FeedPlayback> = audio.playerState.playback
}
