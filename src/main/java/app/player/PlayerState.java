/*
 * Holds a PlaybackState flow seeded with null strings, false flags and zero longs, and exposes it
 * read-side through stateFlow, which wraps the same flow. The constructor does not assign player
 * or scope.
 */
package app.player;

import platformcompat.l_2;

import android.content.Context;

import jh.c0_2;
import jh.k0;
import jh.q1_2;

import mh.b1_2;
import mh.l1_2;
import mh.w0_2;

import oh.m_2;

import r4.y_2;

public final class PlayerState {

    public final Context context;
    public final l1_2 state;
    public final w0_2 stateFlow;

    public y_2 player;

    public oh.c_2 scope;

    public PlayerState(Context context) {
        this.context = context;
        l1_2 flow = b1_2.c(new PlaybackState(null, null, false, false, 0L, 0L));
        this.state = flow;
        this.stateFlow = new w0_2(flow);
        q1_2 job = c0_2.e();
        qh.e_2 dispatcher = k0.a;
        c0_2.c(l_2.R(job, m_2.a.z));
    }
}
