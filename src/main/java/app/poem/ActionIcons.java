/*
 * Renders labels, icons and a comment hint as shared composable lambdas: nine static instances,
 * one per kind 0 to 8, with invoke choosing the body by kind. Three bodies build a vector image on
 * first use, store it in a static field and reuse that field afterwards. Kinds 4 and 6 have
 * identical bodies, and the default branch serves kind 8 and any other value.
 */
package app.poem;

import androidx.compose.runtime.Composer;

import java.util.ArrayList;

import k1.v_2;
import k1.y0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.ca_2;
import n0.j4_2;

import q1.e_2;
import q1.f_2;
import q1.g0_2;
import q1.j_2;
import q1.m_2;
import q1.n_2;
import q1.u_2;

import app.ui.theme.ColorTokens;

public final class ActionIcons implements Function2 {

    /**
     * ComposeSingletons and ToolbarComposables wrap these instances, so each kind must match its
     * case in the invoke switch.
     */
    public static final ActionIcons shareLabelLambda = new ActionIcons(0);
    public static final ActionIcons solutionLabelLambda = new ActionIcons(1);
    public static final ActionIcons moreLabelLambda = new ActionIcons(2);
    public static final ActionIcons translateIconLambda = new ActionIcons(3);
    public static final ActionIcons placeholderLambda = new ActionIcons(4);
    public static final ActionIcons alignLeftIconLambda = new ActionIcons(5);
    public static final ActionIcons fallbackLambda = new ActionIcons(6);
    public static final ActionIcons commentHintLambda = new ActionIcons(7);
    public static final ActionIcons sendIconLambda = new ActionIcons(8);
    public final int kind;

    public ActionIcons(int kind) {
        this.kind = kind;
    }

    /**
     * Each label body passes its literal text as the second argument of j4_2.b, alongside the
     * result of a static getter and the flags 48 and 12.
     */
    private static Unit shareLabel(Composer composer) {
        j4_2.b(l0.d_2.O(), "分享", null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }

    private static Unit solutionLabel(Composer composer) {
        j4_2.b(kj.b_2.b0(), "题解", null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }

    private static Unit moreLabel(Composer composer) {
        j4_2.b(nj.h_2.x0(), "更多", null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }

    private static Unit translateIcon(Composer composer) {
        f_2 icon;
        // Checks the static cache l0.a_2.b first. The vector is built and stored there only while
        // the cache is still null, so later compositions skip the path work.
        if (l0.a_2.b != null) {
            icon = l0.a_2.b;
        } else {
            e_2 builder = new e_2("Outlined.Translate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int fillType = g0_2.a;
            y0_2 fill = new y0_2(v_2.b);
            d5.d_2 path = new d5.d_2(2);
            path.t(12.87f, 15.07f);
            path.s(-2.54f, -2.51f);
            path.s(0.03f, -0.03f);
            path.n(1.74f, -1.94f, 2.98f, -4.17f, 3.71f, -6.53f);
            path.r(17.0f, 6.0f);
            path.r(17.0f, 4.0f);
            path.q(-7.0f);
            path.r(10.0f, 2.0f);
            path.r(8.0f, 2.0f);
            path.A(2.0f);
            path.r(1.0f, 4.0f);
            path.A(1.99f);
            path.q(11.17f);
            path.m(11.5f, 7.92f, 10.44f, 9.75f, 9.0f, 11.35f);
            path.m(8.07f, 10.32f, 7.3f, 9.19f, 6.69f, 8.0f);
            path.q(-2.0f);
            path.n(0.73f, 1.63f, 1.73f, 3.17f, 2.98f, 4.56f);
            path.s(-5.09f, 5.02f);
            path.r(4.0f, 19.0f);
            path.s(5.0f, -5.0f);
            path.s(3.11f, 3.11f);
            path.s(0.76f, -2.04f);
            path.l();
            path.t(18.5f, 10.0f);
            path.q(-2.0f);
            path.r(12.0f, 22.0f);
            path.q(2.0f);
            path.s(1.12f, -3.0f);
            path.q(4.75f);
            path.r(21.0f, 22.0f);
            path.q(2.0f);
            path.s(-4.5f, -12.0f);
            path.l();
            path.t(15.88f, 17.0f);
            path.s(1.62f, -4.33f);
            path.r(19.12f, 17.0f);
            path.q(-3.24f);
            path.l();
            e_2.a(builder, path.g, fill);
            f_2 built = builder.b();
            l0.a_2.b = built;
            icon = built;
        }
        // The built icon goes out with a null second argument, unlike the text labels.
        j4_2.b(icon, null, null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }

    private static Unit placeholderIcon(Composer composer) {
        // Unlike the other image bodies, this one passes ColorTokens.iconTint with flags 3120 and
        // 4; fallbackIcon below repeats it exactly.
        j4_2.b(aj.l_2.I(), null, null, ColorTokens.iconTint, composer, 3120, 4);
        return Unit.INSTANCE;
    }

    private static Unit alignLeftIcon(Composer composer) {
        f_2 icon;
        if (yb.a_2.d != null) {
            icon = yb.a_2.d;
        } else {
            // Uses the same caching pattern as translateIcon, keyed on yb.a_2.d, but passes true
            // where translateIcon passes false.
            e_2 builder = new e_2("AutoMirrored.Outlined.FormatAlignLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
            int fillType = g0_2.a;
            y0_2 fill = new y0_2(v_2.b);
            d5.d_2 path = new d5.d_2(2);
            path.t(15.0f, 15.0f);
            path.r(3.0f, 15.0f);
            path.A(2.0f);
            path.q(12.0f);
            path.A(-2.0f);
            path.l();
            path.t(15.0f, 7.0f);
            path.r(3.0f, 7.0f);
            path.A(2.0f);
            path.q(12.0f);
            path.r(15.0f, 7.0f);
            path.l();
            path.t(3.0f, 13.0f);
            path.q(18.0f);
            path.A(-2.0f);
            path.r(3.0f, 11.0f);
            path.A(2.0f);
            path.l();
            path.t(3.0f, 21.0f);
            path.q(18.0f);
            path.A(-2.0f);
            path.r(3.0f, 19.0f);
            path.A(2.0f);
            path.l();
            path.t(3.0f, 3.0f);
            path.A(2.0f);
            path.q(18.0f);
            path.r(21.0f, 3.0f);
            path.r(3.0f, 3.0f);
            path.l();
            e_2.a(builder, path.g, fill);
            f_2 built = builder.b();
            yb.a_2.d = built;
            icon = built;
        }
        j4_2.b(icon, null, null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }

    private static Unit fallbackIcon(Composer composer) {
        j4_2.b(aj.l_2.I(), null, null, ColorTokens.iconTint, composer, 3120, 4);
        return Unit.INSTANCE;
    }

    private static Unit commentHint(Composer composer) {
        // 131070 is binary 1 1111 1111 1111 1110: bits 1 to 16 are set and bit 0 is clear. This
        // matches the text being the only argument given a real value.
        ca_2.b("写评论…", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        return Unit.INSTANCE;
    }

    private static Unit sendIcon(Composer composer) {
        f_2 icon;
        if (oe.a_2.b != null) {
            icon = oe.a_2.b;
        } else {
            e_2 builder = new e_2("AutoMirrored.Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
            int fillType = g0_2.a;
            y0_2 fill = new y0_2(v_2.b);
            // The send shape is a list of node objects passed straight to d0.j0.n rather than
            // drawn with a d5.d_2 path. The result is cached in oe.a_2.b like the other icons.
            ArrayList nodes = new ArrayList(32);
            nodes.add(new n_2(2.01f, 21.0f));
            nodes.add(new m_2(23.0f, 12.0f));
            nodes.add(new m_2(2.01f, 3.0f));
            nodes.add(new m_2(2.0f, 10.0f));
            nodes.add(new u_2(15.0f, 2.0f));
            nodes.add(new u_2(-15.0f, 2.0f));
            f_2 built = d0.j0.n(nodes, j_2.c, builder, nodes, fill);
            oe.a_2.b = built;
            icon = built;
        }
        // Here the string goes in as the second argument, where translateIcon and alignLeftIcon
        // pass null.
        j4_2.b(icon, "发送", null, 0L, composer, 48, 12);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and the composer allows skipping: leave the group as it is.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 0:
                return shareLabel(composer);
            case 1:
                return solutionLabel(composer);
            case 2:
                return moreLabel(composer);
            case 3:
                return translateIcon(composer);
            case 4:
                return placeholderIcon(composer);
            case 5:
                return alignLeftIcon(composer);
            case 6:
                return fallbackIcon(composer);
            case 7:
                return commentHint(composer);
            // Covers kind 8 and any kind outside 0 to 7.
            default:
                return sendIcon(composer);
        }
    }
}
