/*
 * Drives one lazily built player for a single track URL and mirrors its progress into a TrackState
 * flow. setUrl swaps or clears the media item, and play starts the current URL; either can call
 * startPolling, which replaces any previous pollJob. The player's listener is a PlayerListener of
 * kind 1. It writes playing and state changes back into the same flow and calls onEnded on state
 * 4.
 */
package app.player;

import app.support.p_2;

import platformcompat.l_2;

import android.content.Context;
import android.util.Pair;

import androidx.media3.exoplayer.ExoPlayer;

import b5.i1_2;

import fh.q_2;

import java.util.ArrayList;

import jh.c0_2;
import jh.k0;
import jh.q1_2;

import k4.p0_2;
import k4.x_2;

import app.lambda.CoroutineTask;

import mc.q0_2;

import mh.b1_2;
import mh.l1_2;
import mh.w0_2;

import n4.o_2;
import n4.s_2;

import oh.m_2;

import poem.EndedAction;

import r4.d0_2;
import r4.k_2;
import r4.r0_2;
import r4.v0_2;
import r4.y_2;

public final class VideoPlayerController {

    public final Context context;
    public final l1_2 state;
    public final w0_2 stateFlow;

    public y_2 player;

    public EndedAction onEnded;

    public oh.c_2 pollJob;

    public VideoPlayerController(Context context) {
        this.context = context;
        l1_2 flow = b1_2.c(new TrackState());
        this.state = flow;
        this.stateFlow = new w0_2(flow);
    }

    /**
     * Builds the player on the first call and caches it in player, so later calls return the same
     * instance. The PlayerListener is attached only at creation, so it is registered once.
     */
    public final ExoPlayer getOrCreatePlayer() {
        y_2 existing = this.player;
        if (existing != null) {
            return existing;
        }
        y_2 created = new k_2(this.context).a();
        created.D1(0);
        created.A1(new k4.d_2(2));
        created.G.a(new PlayerListener(this, created, 1));
        this.player = created;
        return created;
    }

    public final void play() {
        String url = ((TrackState) this.state.getValue()).trackUrl;
        if (url == null || q_2.q0(url)) {
            return;
        }
        ExoPlayer exoPlayer = getOrCreatePlayer();
        // State 4 is the one PlayerListener handles as the end of the track. Only in that state is
        // O0(0L, 5) called ahead of M0.
        if (((y_2) exoPlayer).o1() == 4) {
            ((p_2) exoPlayer).O0(0L, 5);
        }
        ((p_2) exoPlayer).M0();
        startPolling();
    }

    public final void setUrl(String str) {
        if (str == null || q_2.q0(str)) {
            // Blank URL: tear down playback and reset the state.
            y_2 current = this.player;
            if (current != null) {
                current.M1();
                current.W.d(1, current.n1());
                current.H1(null);
                Object emptyCues = m4.c_2.b;
                q0_2 emptyList = q0_2.z;
                long positionUs = current.C0.s;
                current.v0 = new m4.c_2(emptyList);
            }
            y_2 exoPlayer = this.player;
            if (exoPlayer != null) {
                ArrayList items = exoPlayer.J;
                exoPlayer.M1();
                int size = items.size();
                // count always equals size, because size cannot exceed Integer.MAX_VALUE. With 3
                // items it is 3, and an empty list skips the whole block.
                int count = Math.min(Integer.MAX_VALUE, size);
                if (size > 0 && count != 0) {
                    r0_2 playbackInfo = exoPlayer.C0;
                    int windowIndex = exoPlayer.l1(playbackInfo);
                    long position = exoPlayer.d1(playbackInfo);
                    k4.q0_2 oldTimeline = playbackInfo.a;
                    int oldSize = items.size();
                    exoPlayer.c0++;
                    exoPlayer.x1(count);
                    ArrayList remaining = exoPlayer.J;
                    i1_2 shuffleOrder = exoPlayer.g0;
                    v0_2 newTimeline = new v0_2(remaining, shuffleOrder);
                    boolean oldEmpty = oldTimeline.p();
                    int unsetIndex = -1;
                    Pair pair;
                    // When both p() calls are false, the old period uid is looked up in the new
                    // timeline. If b returns -1, d0_2.K picks a replacement index; if that is also
                    // -1, t1 gets index -1 and the unset time.
                    if (!oldEmpty && !newTimeline.p()) {
                        pair = oldTimeline.i((p0_2) exoPlayer.g, exoPlayer.I, windowIndex, s_2.J(position));
                        Object periodUid = pair.first;
                        if (newTimeline.b(periodUid) == -1) {
                            int resolvedIndex = d0_2.K((p0_2) exoPlayer.g, exoPlayer.I, exoPlayer.a0, exoPlayer.b0, periodUid, oldTimeline, newTimeline);
                            if (resolvedIndex != -1) {
                                p0_2 window = (p0_2) exoPlayer.g;
                                newTimeline.m(resolvedIndex, window, 0L);
                                pair = exoPlayer.t1(newTimeline, resolvedIndex, s_2.T(window.l));
                            } else {
                                pair = exoPlayer.t1(newTimeline, -1, -9223372036854775807L);
                            }
                        }
                    } else {
                        long unsetTime = -9223372036854775807L;
                        int cleared;
                        // cleared is 1 only when oldTimeline.p() is false and newTimeline.p() is
                        // true. In that case t1 gets -1 and unsetTime instead of the old
                        // windowIndex and position.
                        if (!oldTimeline.p() && newTimeline.p()) {
                            cleared = 1;
                        } else {
                            cleared = 0;
                        }
                        pair = exoPlayer.t1(newTimeline, cleared == 0 ? windowIndex : unsetIndex, cleared == 0 ? position : unsetTime);
                    }
                    r0_2 updated = exoPlayer.s1(playbackInfo, newTimeline, pair);
                    int playbackState = updated.e;
                    // Moves the result to state 4 via g(4) only when it is not already 1 or 4,
                    // every item was removed (count == oldSize) and windowIndex is at or past
                    // updated.a.o(). Example: all 3 of 3 items removed.
                    r0_2 finalInfo = playbackState != 1 && playbackState != 4 && count > 0 && count == oldSize && windowIndex >= updated.a.o() ? updated.g(4) : updated;
                    d0_2 internalPlayer = exoPlayer.F;
                    i1_2 order = exoPlayer.g0;
                    n4.p_2 handler = internalPlayer.D;
                    handler.getClass();
                    o_2 message = n4.p_2.b();
                    message.a = handler.a.obtainMessage(20, 0, count, order);
                    message.b();
                    exoPlayer.K1(finalInfo, 0, !finalInfo.b.a.equals(exoPlayer.C0.b.a), 4, exoPlayer.i1(finalInfo), -1, false);
                }
            }
            // Drops pollJob and writes a fresh TrackState(). A later setUrl then compares against
            // that default value, not the URL that was just cleared.
            oh.c_2 job = this.pollJob;
            if (job != null) {
                c0_2.h(job, null);
            }
            this.pollJob = null;
            l1_2 flow = this.state;
            TrackState trackState = new TrackState();
            flow.getClass();
            flow.l(null, trackState);
            return;
        }
        // Setting the URL already held is a no-op, so the player is not reloaded.
        if (str.equals(((TrackState) this.state.getValue()).trackUrl)) {
            return;
        }
        // isPlaying is read before the state is replaced. A track swapped in during playback is
        // therefore started and polled at once, while a paused one stays paused with zeroed longs.
        boolean playing = ((TrackState) this.state.getValue()).isPlaying;
        ExoPlayer exoPlayer = getOrCreatePlayer();
        x_2 item = x_2.a(str);
        p_2 basePlayer = (p_2) exoPlayer;
        basePlayer.T0(item);
        ((y_2) exoPlayer).v1();
        l1_2 flow = this.state;
        TrackState trackState = new TrackState(str, playing, 0L, 0L);
        flow.getClass();
        flow.l(null, trackState);
        if (playing) {
            basePlayer.M0();
            startPolling();
        }
    }

    /**
     * Passes any previous pollJob to c0_2.h and clears it before launching, so each call leaves
     * only the new scope stored. CoroutineTask kind 17 receives this controller.
     */
    public final void startPolling() {
        oh.c_2 job = this.pollJob;
        if (job != null) {
            c0_2.h(job, null);
        }
        this.pollJob = null;
        q1_2 supervisor = c0_2.e();
        qh.e_2 dispatcher = k0.a;
        oh.c_2 scope = c0_2.c(l_2.R(supervisor, m_2.a.z));
        c0_2.x(scope, null, null, new CoroutineTask(17, null, this), 3);
        this.pollJob = scope;
    }
}
