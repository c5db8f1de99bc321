/*
 * Supplies five fixed UI content pieces for a search screen through one two-argument function
 * type. Each static instance carries a kind number, and invoke casts its arguments to r0.o_2 and
 * int, then routes to the matching private method. Kinds 0 and 1 draw the AppIcons search icon,
 * kind 2 the placeholder text, and kind 3 the n1_2.J() icon labelled "清空". Kind 4 draws a back
 * arrow whose vector is built once and kept in te.h0_2.w_3.
 */
package app.poetry2;

import app.poetry.ui3.AppIcons;
import com.google.crypto.tink.shaded.protobuf.n1_2;
import n0.ca_2;
import n0.j4_2;

public final class ComposableLambdas implements me.n_2 {
    /**
     * Only 0 to 3 have their own branch in invoke, so 4 and any other value draw the back arrow.
     */
    public final int kind;

    public static final ComposableLambdas backButton;
    public static final ComposableLambdas clearButton;
    public static final ComposableLambdas placeholder;
    public static final ComposableLambdas search;
    public static final ComposableLambdas searchButton;

    static {
        search = new ComposableLambdas(0);
        searchButton = new ComposableLambdas(1);
        placeholder = new ComposableLambdas(2);
        clearButton = new ComposableLambdas(3);
        backButton = new ComposableLambdas(4);
    }

    public ComposableLambdas(int kind) {
        this.kind = kind;
    }

    private static void invoke$4(r0.o_2 it, int changed) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed & 3) == 2 && it.B()) {
            // Reached when changed & 3 is 2 and it.B() is true: changed 2 can take this path,
            // while 0, 1 or 3 always draw.
            it.O();
        } else {
            // The back arrow icon is built on first use and then cached.
            q1.f_2 result = te.h0_2.w_3;
            // Built only while te.h0_2.w_3 is null; the stored result is then reused by every
            // later call.
            if (result == null) {
                q1.e_2 builder = new q1.e_2("AutoMirrored.Outlined.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                int fillType = q1.g0_2.a;
                k1.y0_2 fill = new k1.y0_2(k1.v_2.b);
                d5.d_2 path = new d5.d_2(2);
                path.t(20.0f, 11.0f);
                path.p(7.83f);
                path.s(5.59f, -5.59f);
                path.r(12.0f, 4.0f);
                path.s(-8.0f, 8.0f);
                path.s(8.0f, 8.0f);
                path.s(1.41f, -1.41f);
                path.r(7.83f, 13.0f);
                path.p(20.0f);
                path.A(-2.0f);
                path.l();
                q1.e_2.a(builder, path.g, fill);
                result = builder.b();
                te.h0_2.w_3 = result;
            }

            String str = "返回";

            j4_2.b(result, str, null, 0L, it, 48, 12);
        }
    }

    private static void invoke$3(r0.o_2 it, int changed) {
        if ((changed & 3) == 2 && it.B()) {
            it.O();
        } else {
            String str = "清空";

            j4_2.b(n1_2.J(), str, null, 0L, it, 48, 12);
        }
    }

    private static void invoke$2(r0.o_2 it, int changed) {
        if ((changed & 3) == 2 && it.B()) {
            it.O();
        } else {
            String str = "找一首诗，或一种心情";

            // Kind 2 draws text, not an icon: ca_2.b gets the placeholder string and the composer,
            // with most other slots null, zero or false.
            ca_2.b(str, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131070);
        }
    }

    private static void invoke$1(r0.o_2 it, int changed) {
        String str = "搜索";

        if ((changed & 3) == 2 && it.B()) {
            it.O();
        } else {
            j4_2.b(AppIcons.search(), str, null, 0L, it, 48, 12);
        }
    }

    private static void invoke$0(r0.o_2 it, int changed) {
        if ((changed & 3) == 2 && it.B()) {
            it.O();
        } else {
            // Kind 0 passes null where kind 1 passes "搜索", so the two draw the same icon and
            // differ only in this string.
            String str = null;

            j4_2.b(AppIcons.search(), str, null, 0L, it, 48, 12);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;

        // Every branch returns this same value.
        xd.a0_2 unit = xd.a0_2.a;

        switch (kind) {
            case 0:
                invoke$0((r0.o_2) p1, ((Number) p2).intValue());
                return unit;
            case 1:
                invoke$1((r0.o_2) p1, ((Number) p2).intValue());
                return unit;
            case 2:
                invoke$2((r0.o_2) p1, ((Number) p2).intValue());
                return unit;
            case 3:
                invoke$3((r0.o_2) p1, ((Number) p2).intValue());
                return unit;
            default:
                invoke$4((r0.o_2) p1, ((Number) p2).intValue());
                return unit;
        }
    }

}
