/*
 * Relays player callbacks into an owner's state. Kind 0 casts owner to PlayerState and edits its
 * PlaybackState; any other kind casts it to VideoPlayerController and edits its TrackState. Each
 * handler reads the current value, copies it with chosen fields replaced and passes the copy to l.
 * On the video side, state 4 also runs onEnded when it is set.
 */
package app.player;

import k4.j0;

import mh.l1_2;

import poem.EndedAction;

import r4.y_2;

public final class PlayerListener implements j0 {
    public final int kind;
    public final Object owner;
    public final y_2 player;

    public PlayerListener(Object owner, y_2 player, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.player = player;
    }

    @Override
    public final void L(boolean playing) {
        switch (this.kind) {
            case 0:
                l1_2 playbackFlow = ((PlayerState) this.owner).state;
                PlaybackState playbackState = (PlaybackState) playbackFlow.getValue();
                playbackFlow.getClass();
                // Mask 59 is binary 111011. Only bit 2 is clear, so only the third argument,
                // playing, replaces a field and the filler arguments are ignored.
                playbackFlow.l(null, PlaybackState.copy$default(playbackState, playing, false, 0L, 0L, 59));
                return;
            default:
                l1_2 trackFlow = ((VideoPlayerController) this.owner).state;
                TrackState trackState = (TrackState) trackFlow.getValue();
                trackFlow.getClass();
                trackFlow.l(null, TrackState.copy$default(trackState, playing, 0L, 0L, 13));
                return;
        }
    }

    @Override
    public final void s(int playbackState) {
        switch (this.kind) {
            case 0:
                if (playbackState == 3) {
                    l1_2 playbackFlow = ((PlayerState) this.owner).state;
                    PlaybackState current = (PlaybackState) playbackFlow.getValue();
                    long position = this.player.m1();
                    // A negative m1() reading is stored as 0.
                    if (position < 0) {
                        position = 0;
                    }
                    playbackFlow.getClass();
                    // Mask 31 (binary 011111) leaves only bit 5 clear, so only the sixth field
                    // takes position.
                    playbackFlow.l(null, PlaybackState.copy$default(current, false, false, 0L, position, 31));
                    return;
                }
                return;
            default:
                VideoPlayerController controller = (VideoPlayerController) this.owner;
                l1_2 trackFlow = controller.state;
                if (playbackState != 3) {
                    if (playbackState == 4) {
                        TrackState ended = (TrackState) trackFlow.getValue();
                        trackFlow.getClass();
                        // Mask 9 (binary 1001) clears bits 1 and 2, so the second field becomes
                        // false and the third takes durationMs.
                        trackFlow.l(null, TrackState.copy$default(ended, false, ((TrackState) trackFlow.getValue()).durationMs, 0L, 9));
                        EndedAction onEnded = controller.onEnded;
                        if (onEnded != null) {
                            onEnded.invoke();
                            return;
                        }
                        return;
                    }
                    return;
                }
                TrackState ready = (TrackState) trackFlow.getValue();
                long position = this.player.m1();
                if (position < 0) {
                    position = 0;
                }
                trackFlow.getClass();
                // Mask 7 (binary 0111) replaces only the fourth field, with position.
                trackFlow.l(null, TrackState.copy$default(ready, false, 0L, position, 7));
                return;
        }
    }
}
