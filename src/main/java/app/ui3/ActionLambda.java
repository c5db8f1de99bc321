/*
 * Function object that calls one of four composables again with captured arguments. Kind 0 calls
 * AiSettingsKt.navigationRow, 1 StepperRowKt.StepperRow, 2 PoemHeaderKt.PoemHeader and 3
 * PoemBadgeKt.PoemBadge. Each constructor fixes kind, and invoke casts the shared text, value and
 * state fields back to what that constructor stored. The composer arrives as the first invoke
 * argument, the second is ignored, and every branch returns xd.a0_2.a.
 */
package app.ui3;

import app.poetry.model.Poem;

import poems.PoemBadgeKt;
import poems.PoemHeaderKt;

import rows.StepperRowKt;

public final class ActionLambda implements me.n_2 {
    public final int kind;
    public final Object text;
    public final Object value;
    public final Object state;
    public final me.a_2 action;
    public final int flags;

    /**
     * Kind 0 constructor; state holds the icon. flags is forwarded as X(flags | 1), so a flags of
     * 6 becomes X(7).
     */
    public ActionLambda(int flags, String text, String value, me.a_2 action, q1.f_2 icon) {
        kind = 0;
        this.text = text;
        this.value = value;
        this.state = icon;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0: {
                String text = (String) this.text;
                String value = (String) this.value;
                q1.f_2 icon = (q1.f_2) this.state;
                r0.o_2 composer = (r0.o_2) arg0;
                AiSettingsKt.navigationRow(r0.d_2.X(flags | 1), text, value, action, icon, composer);
                break;
            }
            // Here flags is passed to StepperRow as an ordinary int argument, while the changed
            // mask is fixed at X(1).
            case 1: {
                String text = (String) this.text;
                Integer value = (Integer) this.value;
                d1.q_2 modifier = (d1.q_2) this.state;
                r0.o_2 composer = (r0.o_2) arg0;
                int changedFlags = r0.d_2.X(1);
                StepperRowKt.StepperRow(text, flags, value, modifier, action, composer, changedFlags);
                break;
            }
            // Field roles differ by kind: in kind 2 value holds the Poem and text a String, while
            // kind 3 keeps its Poem in text.
            case 2: {
                Poem poem = (Poem) this.value;
                d1.q_2 modifier = (d1.q_2) this.state;
                String text = (String) this.text;
                r0.o_2 composer = (r0.o_2) arg0;
                int changedFlags = r0.d_2.X(1);
                PoemHeaderKt.PoemHeader(poem, modifier, text, action, composer, changedFlags, flags);
                break;
            }
            default: {
                Poem poem = (Poem) this.text;
                Integer value = (Integer) this.value;
                d1.q_2 modifier = (d1.q_2) this.state;
                r0.o_2 composer = (r0.o_2) arg0;
                int changedFlags = r0.d_2.X(1);
                PoemBadgeKt.PoemBadge(poem, value, modifier, action, composer, changedFlags, flags);
                break;
            }
        }
        return xd.a0_2.a;
    }

    /**
     * Kind 1 constructor. In kinds 1, 2 and 3 the changed argument is dropped, and invoke always
     * uses r0.d_2.X(1).
     */
    public ActionLambda(String text, int flags, Integer value, d1.q_2 modifier, me.a_2 action, int changed) {
        kind = 1;
        this.text = text;
        this.flags = flags;
        this.value = value;
        this.state = modifier;
        this.action = action;
    }

    /**
     * Kind 2 constructor; flags becomes PoemHeader's last argument.
     */
    public ActionLambda(Poem value, d1.q_2 modifier, String text, me.a_2 action, int changed, int flags) {
        kind = 2;
        this.value = value;
        this.state = modifier;
        this.text = text;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Kind 3 constructor; the Poem goes into the text field and the default branch reads it back
     * from there.
     */
    public ActionLambda(Poem text, Integer value, d1.q_2 modifier, me.a_2 action, int changed, int flags) {
        kind = 3;
        this.text = text;
        this.value = value;
        this.state = modifier;
        this.action = action;
        this.flags = flags;
    }
}
