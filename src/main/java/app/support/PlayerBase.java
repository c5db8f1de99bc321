/*
 * Abstract base for several roles, each choosing through its constructor what the single state
 * field holds. The player methods cast this to r4.y_2, and the window queries also cast state to
 * k4.p0_2, so they work only on an r4.y_2 built with the int constructor and 5. getAnnotations and
 * getType need the df.i_2 or tg.w_2 constructors, R and k share the ArrayList made for 10, and
 * wrapState needs the a_2 made by the default case. Every seek ends in the abstract seekToWindow
 * or in onSeekSkipped.
 */
package app.support;

import b5.i1_2;

import com.google.android.gms.internal.ads.et;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import p.n1_2;

public abstract class PlayerBase implements df.a_2, k4.l0_2, ng.d_2, vf.n_2 {
    /**
     * Its type depends on which constructor ran; each method casts it to the type it expects and
     * throws ClassCastException on a mismatch.
     */
    public Object state;

    /**
     * 3 gives a LinkedHashMap, 5 the k4.p0_2 the window queries need, 6 a yd.k_2, 8 the r0.d_2.M
     * result, 10 the ArrayList for R and k, and any other value, such as 0, an a_2 built with
     * this.
     */
    public PlayerBase(int fieldType) {
        switch (fieldType) {
            case 6:
                state = new yd.k_2();
                return;
            case 3:
                state = new LinkedHashMap();
                return;
            case 5:
                state = new k4.p0_2();
                return;
            case 8:
                state = r0.d_2.M(Boolean.FALSE, r0.o0_2.A);
                return;
            case 10:
                state = new ArrayList();
                return;
            default:
                state = new a_2(0, this);
                return;
        }
    }

    /**
     * Always throws: 1, passed by getAnnotations, gives IllegalStateException about a null return;
     * any other value, such as the constructor's 0, gives IllegalArgumentException about a null
     * argument.
     */
    public static void throwNotNullError(int i) {
        String format;
        if (i != 1) {
            format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", new Object[]{"annotations", "kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl", "<init>"});
        } else {
            format = String.format("@NotNull method %s.%s must not return null", new Object[]{"kotlin/reflect/jvm/internal/impl/descriptors/annotations/AnnotatedImpl", "getAnnotations"});
        }
        RuntimeException exception = i != 1 ? new IllegalArgumentException(format) : new IllegalStateException(format);
        throw exception;
    }

    /**
     * 1 and 2 give IllegalStateException, anything else IllegalArgumentException; getType passes 1
     * and the tg.w_2 constructor 0.
     */
    public static void throwReceiverNotNull(int i) {
        String format;
        if (i == 1) {
            format = String.format("@NotNull method %s.%s must not return null", new Object[]{"kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue", "getType"});
        } else if (i == 2) {
            format = String.format("@NotNull method %s.%s must not return null", new Object[]{"kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue", "getOriginal"});
        } else {
            format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", new Object[]{"receiverType", "kotlin/reflect/jvm/internal/impl/resolve/scopes/receivers/AbstractReceiverValue", "<init>"});
        }
        RuntimeException exception = (i == 1 || i == 2) ? new IllegalStateException(format) : new IllegalArgumentException(format);
        throw exception;
    }

    /**
     * Returns Long.MIN_VALUE + 1 as a sentinel when j1().p() is true; otherwise it looks up the
     * g1() entry with state as the k4.p0_2 argument and passes that entry's m through n4.s_2.T.
     */
    public long getDurationMs() {
        r4.y_2 player = (r4.y_2) this;
        k4.q0_2 timeline = player.j1();
        if (timeline.p()) {
            return -9223372036854775807L;
        }
        return n4.s_2.T(timeline.m(player.g1(), (k4.p0_2) state, 0L).m);
    }

    @Override
    public void E(hg.f_2 f_2) {}

    // Called where a requested seek has no target.
    public void onSeekSkipped() {
        ((r4.y_2) this).M1();
    }

    public boolean isTrackSelected(int i) {
        r4.y_2 player = (r4.y_2) this;
        player.M1();
        return player.i0.a.a.get(i);
    }

    /**
     * The window checks return false whenever j1().p() is true, else read one thing from the g1()
     * entry: i here, a() for live, h for seekable.
     */
    public boolean isCurrentWindowDynamic() {
        r4.y_2 player = (r4.y_2) this;
        k4.q0_2 timeline = player.j1();
        return !timeline.p() && timeline.m(player.g1(), (k4.p0_2) state, 0L).i;
    }

    public boolean isCurrentWindowLive() {
        r4.y_2 player = (r4.y_2) this;
        k4.q0_2 timeline = player.j1();
        return !timeline.p() && timeline.m(player.g1(), (k4.p0_2) state, 0L).a();
    }

    public boolean isCurrentWindowSeekable() {
        r4.y_2 player = (r4.y_2) this;
        k4.q0_2 timeline = player.j1();
        return !timeline.p() && timeline.m(player.g1(), (k4.p0_2) state, 0L).h;
    }

    /**
     * True only when o1() is 3, n1() is true and, after M1(), C0.n is 0.
     */
    public boolean isPlaying() {
        r4.y_2 player = (r4.y_2) this;
        if (player.o1() == 3 && player.n1()) {
            player.M1();
            if (player.C0.n == 0) {
                return true;
            }
        }
        return false;
    }

    public Map getEmptyMetadata() {
        return Collections.EMPTY_MAP;
    }

    public void play() {
        ((r4.y_2) this).C1(true);
    }

    /**
     * The mode i is ignored; the seek always stays in the g1() window, at position j, with the
     * flag false.
     */
    public void seekTo(long j, int i) {
        seekToWindow(((r4.y_2) this).g1(), j, false);
    }

    /**
     * Skips when j1().p() or r1() is true. Otherwise e finds the neighbour of g1(), with a0 of 1
     * passed as 0 (a0 = 2 passes 2) and b0 as is. A found neighbour is looked up again from a
     * fresh j1() before seeking; with none, a live and dynamic current window is reseeked at the
     * sentinel position, anything else skipped.
     */
    public void seekToNext() {
        r4.y_2 player = (r4.y_2) this;
        if (!player.j1().p() && !player.r1()) {
            k4.q0_2 timeline = player.j1();
            int nextIndex;
            if (timeline.p()) {
                nextIndex = -1;
            } else {
                int current = player.g1();
                player.M1();
                int mode = player.a0;
                int adjustedMode = mode == 1 ? 0 : mode;
                player.M1();
                nextIndex = timeline.e(current, adjustedMode, player.b0);
            }
            if (nextIndex != -1) {
                k4.q0_2 latest = player.j1();
                int target;
                if (latest.p()) {
                    target = -1;
                } else {
                    int current = player.g1();
                    player.M1();
                    int mode = player.a0;
                    int adjustedMode = mode == 1 ? 0 : mode;
                    player.M1();
                    target = latest.e(current, adjustedMode, player.b0);
                }
                if (target == -1) {
                    onSeekSkipped();
                    return;
                }
                // A neighbour equal to the current window passes true to seekToWindow, a different
                // one false.
                if (target == player.g1()) {
                    seekToWindow(player.g1(), -9223372036854775807L, true);
                    return;
                }
                seekToWindow(target, -9223372036854775807L, false);
                return;
            }
            if (isCurrentWindowLive() && isCurrentWindowDynamic()) {
                seekToWindow(player.g1(), -9223372036854775807L, false);
                return;
            }
            onSeekSkipped();
            return;
        }
        onSeekSkipped();
    }

    /**
     * Clamps h1() + j to [0, m1()], leaving the top open when m1() is the sentinel; min runs
     * before max, so 0 wins. Example: h1() = 10000, j = -15000 gives 0; j = 5000 with m1() = 12000
     * gives 12000.
     */
    public void seekRelative(long j, int i) {
        r4.y_2 player = (r4.y_2) this;
        long target = player.h1() + j;
        long duration = player.m1();
        seekTo(Math.max(duration != -9223372036854775807L ? Math.min(target, duration) : target, 0L), i);
    }

    /**
     * Only String arguments are kept; other objects are dropped without error.
     */
    @Override
    public void R(Object o) {
        if (o instanceof String) {
            ((ArrayList) state).add((String) o);
        }
    }

    /**
     * Same skip rules and neighbour lookup as seekToNext, with k instead of e.
     */
    public void seekToPrevious() {
        r4.y_2 player = (r4.y_2) this;
        if (!player.j1().p() && !player.r1()) {
            k4.q0_2 timeline = player.j1();
            int previousIndex;
            if (timeline.p()) {
                previousIndex = -1;
            } else {
                int current = player.g1();
                player.M1();
                int mode = player.a0;
                int adjustedMode = mode == 1 ? 0 : mode;
                player.M1();
                previousIndex = timeline.k(current, adjustedMode, player.b0);
            }
            boolean hasPrevious = previousIndex != -1;
            // A live window that is not seekable moves to the previous window if one exists and is
            // skipped otherwise, never seeking to position 0.
            if (isCurrentWindowLive() && !isCurrentWindowSeekable()) {
                if (hasPrevious) {
                    k4.q0_2 latest = player.j1();
                    int target;
                    if (latest.p()) {
                        target = -1;
                    } else {
                        int current = player.g1();
                        player.M1();
                        int mode = player.a0;
                        int adjustedMode = mode == 1 ? 0 : mode;
                        player.M1();
                        target = latest.k(current, adjustedMode, player.b0);
                    }
                    if (target == -1) {
                        onSeekSkipped();
                        return;
                    }
                    if (target == player.g1()) {
                        seekToWindow(player.g1(), -9223372036854775807L, true);
                        return;
                    }
                    seekToWindow(target, -9223372036854775807L, false);
                    return;
                }
                onSeekSkipped();
                return;
            }
            if (hasPrevious) {
                long position = player.h1();
                player.M1();
                // The previous window is taken only while h1() is at or below R; e.g. with R =
                // 3000, h1() = 2500 moves back, while 5000, or no previous window, falls through
                // to seekTo(0L, 7).
                if (position <= player.R) {
                    k4.q0_2 latest = player.j1();
                    int target;
                    if (latest.p()) {
                        target = -1;
                    } else {
                        int current = player.g1();
                        player.M1();
                        int mode = player.a0;
                        int adjustedMode = mode == 1 ? 0 : mode;
                        player.M1();
                        target = latest.k(current, adjustedMode, player.b0);
                    }
                    if (target == -1) {
                        onSeekSkipped();
                        return;
                    }
                    if (target == player.g1()) {
                        seekToWindow(player.g1(), -9223372036854775807L, true);
                        return;
                    }
                    seekToWindow(target, -9223372036854775807L, false);
                    return;
                }
            }
            seekTo(0L, 7);
            return;
        }
        onSeekSkipped();
    }

    /**
     * Wraps the single item, maps it through L.c, bumps c0, passes any existing J count to x1,
     * inserts new holders into J from index 0 while g0 grows by their count, then builds an
     * r4.v0_2 whose a(b0) index is the start, posts message 17 to F.D and calls K1.
     */
    public void setMediaItems(k4.x_2 x_2Var) {
        mc.q0_2 items = mc.c0_2.z(x_2Var);
        r4.y_2 player = (r4.y_2) this;
        player.M1();
        ArrayList sourceList = new ArrayList<>();
        for (int i = 0; i < items.y; i++) {
            k4.x_2 item = (k4.x_2) items.get(i);
            sourceList.add(player.L.c(item));
        }
        player.M1();
        player.l1(player.C0);
        player.h1();
        player.c0 = player.c0 + 1;
        ArrayList holders = player.J;
        if (!holders.isEmpty()) {
            player.x1(holders.size());
        }
        ArrayList added = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            r4.q0_2 holder = new r4.q0_2((b5.a_2) sourceList.get(i), player.K);
            added.add(holder);
            holders.add(i, new r4.x_2(holder.b, holder.a));
        }
        player.g0 = player.g0.a(added.size());
        r4.v0_2 newTimeline = new r4.v0_2(holders, player.g0);
        boolean empty = newTimeline.p();
        int count = newTimeline.d;
        if (!empty && -1 >= count) {
            throw new cf.w_2();
        }
        int firstIndex = newTimeline.a(player.b0);
        r4.r0_2 info = player.s1(player.C0, newTimeline, player.t1(newTimeline, firstIndex, -9223372036854775807L));
        int playbackState = info.e;
        // The state from s1 changes only when a start index exists and e is not 1: 2 if p() is
        // false and the index is below d, else 4. Example: e = 3, index 0, d = 1 gives 2; index -1
        // keeps e.
        if (firstIndex != -1 && playbackState != 1) {
            if (!newTimeline.p() && firstIndex < count) {
                playbackState = 2;
            } else {
                playbackState = 4;
            }
        }
        r4.r0_2 updated = info.g(playbackState);
        long position = n4.s_2.J(-9223372036854775807L);
        i1_2 order = player.g0;
        player.F.D.a(17, new r4.a0_2(added, order, firstIndex, position)).b();
        // The flag is true only when C0.b.a differs from updated.b.a and C0.a.p() is false.
        player.K1(updated, 0, !(player.C0.b.a.equals(updated.b.a) || player.C0.a.p()), 4, player.i1(updated), -1, false);
    }

    /**
     * Requires state to be an a_2, as the int constructor's default branch creates.
     */
    public qc.b_2 wrapState() {
        return et.a.a((a_2) state);
    }

    @Override
    public void f0(cg.b_2 b_2, cg.f_2 f_2) {}

    /**
     * A null state throws through throwNotNullError(1); that helper always throws, so throw null
     * is never reached.
     */
    @Override
    public df.i_2 getAnnotations() {
        df.i_2 i_2Var = (df.i_2) this.state;
        if (i_2Var == null) {
            throwNotNullError(1);
            throw null;
        }
        return i_2Var;
    }

    /**
     * A null state throws IllegalStateException through throwReceiverNotNull(1).
     */
    @Override
    public tg.w_2 getType() {
        tg.w_2 w_2Var = (tg.w_2) this.state;
        if (w_2Var == null) {
            throwReceiverNotNull(1);
            throw null;
        }
        return w_2Var;
    }

    @Override
    public void k() {
        setFilters((String[]) ((ArrayList) state).toArray(new String[0]));
    }

    @Override
    public vf.m_2 r(cg.b_2 b_2) {
        return null;
    }

    /**
     * Stores obj unchecked, so null is accepted, unlike the two typed constructors.
     */
    public PlayerBase(Object obj) {
        this.state = obj;
    }

    public PlayerBase(df.i_2 i_2Var) {
        if (i_2Var == null) {
            throwNotNullError(0);
            throw null;
        }
        this.state = i_2Var;
    }

    public PlayerBase(tg.w_2 w_2Var) {
        if (w_2Var == null) {
            throwReceiverNotNull(0);
            throw null;
        }
        this.state = w_2Var;
    }

    public abstract String getDisplayName();

    public abstract Object getCurrentState();

    public abstract Object getRawState();

    public abstract com.google.crypto.tink.shaded.protobuf.a_2 parseMessage(com.google.crypto.tink.shaded.protobuf.h_2 data)
            throws com.google.crypto.tink.shaded.protobuf.b0_2;

    /**
     * The boolean is true only when seekToNext or seekToPrevious find a neighbour equal to the
     * g1() window.
     */
    public abstract void seekToWindow(int i, long j, boolean z);

    public abstract void restoreState(Object value);

    public abstract void setListener(n1_2 listener);

    public abstract void reset();

    public abstract void validateMessage(com.google.crypto.tink.shaded.protobuf.a_2 message) throws GeneralSecurityException;

    public abstract void setFilters(String[] strArr);

    public abstract void stop();

    public abstract void setOptions(c8.h_2 h_2);

    public abstract com.google.crypto.tink.shaded.protobuf.a_2 createMessage(com.google.crypto.tink.shaded.protobuf.a_2 format);

    /**
     * Leaves state null until the public field is assigned.
     */
    public PlayerBase() {}
}
