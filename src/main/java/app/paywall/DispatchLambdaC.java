/*
 * Holds one q_2 value and a kind code, and as a two-argument composable forwards that value to one
 * of eight composables chosen by kind. Each branch casts the first argument to the composer,
 * unboxes the second, calls its target with d_2.X(1) or d_2.X(7), and returns a0_2.a.
 */
package app.paywall;

import app.messages.EmptyMessage;
import app.options.OptionKind;
import app.ui3.Sections;
import app.ui7.ComposeUiHelpers;
import app.widgets.Widgets;
import d1.q_2;
import me.n_2;
import r0.d_2;
import r0.o_2;
import xd.a0_2;

public final class DispatchLambdaC implements n_2 {
    public final int kind;
    public final q_2 state;

    /**
     * This form fixes kind to 1, so invoke always renders EmptyMessage.View. It reads
     * OptionKind.$VALUES, which initializes that enum class, and it does not keep flags.
     */
    public DispatchLambdaC(q_2 modifier, int flags) {
        kind = 1;
        OptionKind[] values = OptionKind.$VALUES;
        state = modifier;
    }

    /**
     * General form; kind selects the branch, and flags is not kept.
     */
    public DispatchLambdaC(q_2 modifier, int flags, int kind) {
        this.kind = kind;
        state = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        a0_2 unit = a0_2.a;
        q_2 modifier = this.state;
        // Each case does its own cast of the composer, so a wrong first argument fails only when
        // invoke runs.
        switch (kind) {
            case 0: {
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                ComposeUiHelpers.AdBanner(modifier, composer, d_2.X(1));
                return unit;
            }
            case 1: {
                OptionKind[] values = OptionKind.$VALUES;
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                // Only case 1 passes 7 to d_2.X; every other branch passes 1.
                EmptyMessage.View(modifier, composer, d_2.X(7));
                return unit;
            }
            case 2: {
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                android.support.v4.media.session.b_2.g(modifier, composer, d_2.X(1));
                return unit;
            }
            case 3: {
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                Sections.Section(modifier, composer, d_2.X(1));
                return unit;
            }
            case 4: {
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                Widgets.Widget(modifier, composer, d_2.X(1));
                return unit;
            }
            case 5: {
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                l0.h_2.b(modifier, composer, d_2.X(1));
                return unit;
            }
            case 6: {
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                l0.d_2.k(modifier, composer, d_2.X(1));
                return unit;
            }
            // Any kind other than 0 to 6, such as 7 or -3, renders l0.g_2.k.
            default: {
                o_2 composer = (o_2) obj;
                ((Integer) obj2).intValue();
                l0.g_2.k(modifier, composer, d_2.X(1));
                return unit;
            }
        }
    }
}
