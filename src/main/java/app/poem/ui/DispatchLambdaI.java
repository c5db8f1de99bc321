/*
 * A two-argument composable that forwards a text, an action and a q_2 value. Kind 0 goes to
 * PoemScreenKt.LabeledAction, kind 1 to l0.d_2.t, and any other kind to RecordViews.TitleBar.
 */
package app.poem.ui;

import app.records.RecordViews;
import d1.q_2;
import me.a_2;
import me.n_2;
import r0.d_2;
import r0.o_2;
import xd.a0_2;

public final class DispatchLambdaI implements n_2 {
    public final int kind;
    public final String text;
    public final a_2 action;
    public final q_2 state;

    /**
     * flags is not stored; kind alone picks the target.
     */
    public DispatchLambdaI(String text, int flags, q_2 state, a_2 action, int kind) {
        this.kind = kind;
        this.text = text;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // Only this branch passes 7 to d_2.X; the others pass 1.
                PoemScreenKt.LabeledAction(this.text, this.action, this.state, composer, d_2.X(7));
                break;
            case 1:
                l0.d_2.t(this.text, this.action, this.state, composer, d_2.X(1));
                break;
            default:
                RecordViews.TitleBar(this.text, this.action, this.state, composer, d_2.X(1));
                break;
        }
        return a0_2.a;
    }
}
