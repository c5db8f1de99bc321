/*
 * One class covering three composable calls, where each constructor fixes kind and decides what
 * text and action hold. invoke casts those Object fields back to the types that kind's constructor
 * stored, then calls PoemScreenKt.OptionItem, PoemScreenKt.IconOption or n1_2.d. Kinds and
 * constructors must stay matched, since a mismatched cast throws ClassCastException.
 */
package app.poem.ui;

import me.a_2;
import me.n_2;
import r0.d_2;
import r0.o_2;
import xd.a0_2;

public final class DispatchLambdaF implements n_2 {
    public final int kind;
    public final int flags;
    /**
     * Holds a String for kinds 0 and 2, and a q1.f_2 icon for kind 1.
     */
    public final Object text;
    public final boolean flag;
    /**
     * Holds an a_2 callback for kinds 0 and 1, and a String for kind 2.
     */
    public final Object action;

    /**
     * Sets kind 0; the changed argument is not kept.
     */
    public DispatchLambdaF(int flags, int changed, String text, a_2 action, boolean flag) {
        this.kind = 0;
        this.flags = flags;
        this.text = text;
        this.flag = flag;
        this.action = action;
    }

    /**
     * Sets kind 2 with two strings; changed is not kept.
     */
    public DispatchLambdaF(String text, String action, boolean flag, int flags, int changed) {
        this.kind = 2;
        this.text = text;
        this.action = action;
        this.flag = flag;
        this.flags = flags;
    }

    /**
     * Sets kind 1, taking an icon instead of a label.
     */
    public DispatchLambdaF(q1.f_2 text, boolean flag, a_2 action, int flags) {
        this.kind = 1;
        this.text = text;
        this.flag = flag;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (kind) {
            case 0: {
                String text = (String) this.text;
                a_2 action = (a_2) this.action;
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                PoemScreenKt.OptionItem(flags, text, flag, action, composer, d_2.X(1));
                break;
            }
            case 1: {
                q1.f_2 icon = (q1.f_2) this.text;
                a_2 action = (a_2) this.action;
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                // Only kind 1 ORs 1 into flags; kinds 0 and 2 pass flags as a plain argument and
                // use d_2.X(1).
                PoemScreenKt.IconOption(icon, flag, action, composer, d_2.X(flags | 1));
                break;
            }
            default: {
                String text = (String) this.text;
                String action = (String) this.action;
                o_2 composer = (o_2) p0;
                ((Integer) p1).intValue();
                com.google.crypto.tink.shaded.protobuf.n1_2.d(text, action, flag, flags, composer, d_2.X(1));
                break;
            }
        }
        return a0_2.a;
    }
}
