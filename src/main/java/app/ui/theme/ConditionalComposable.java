/*
 * Function object that calls one of two composables again with captured arguments: kind 0 calls
 * ThemeDefaults.showLabel and kind 1 calls ButtonsKt.StateButton. The constructor used fixes kind,
 * and invoke casts payload and action back to the types that constructor took.
 * ThemeDefaults.showLabel stores a kind 0 instance on its scope handle, so invoking it repeats
 * that call with the same arguments.
 */
package app.ui.theme;

import app.ui3.ButtonState;

import buttons.ButtonsKt;

import me.n_2;

import r0.o_2;

public final class ConditionalComposable implements n_2 {
    public final int kind;
    public final Object payload;
    public final boolean flag;
    public final float size;
    public final xd.e_2 action;

    /**
     * Kind 1 constructor. The changed argument is not stored; invoke passes r0.d_2.X(1) to
     * StateButton instead.
     */
    public ConditionalComposable(ButtonState payload, boolean flag, float size, me.a_2 action, int changed) {
        kind = 1;
        this.payload = payload;
        this.flag = flag;
        this.size = size;
        this.action = action;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        switch (kind) {
            case 0: {
                String payload = (String) this.payload;
                z0.a_2 action = (z0.a_2) this.action;
                o_2 composer = (o_2) arg0;
                // The captured $changed is not reused; the mask always comes from X(3073).
                ThemeDefaults.showLabel(this.flag, payload, this.size, action, composer, r0.d_2.X(3073));
                break;
            }
            default: {
                ButtonState payload = (ButtonState) this.payload;
                me.a_2 action = (me.a_2) this.action;
                o_2 composer = (o_2) arg0;
                ButtonsKt.StateButton(payload, this.flag, this.size, action, composer, r0.d_2.X(1));
                break;
            }
        }
        return xd.a0_2.a;
    }

    /**
     * Kind 0 constructor. It takes a boolean first where the kind 1 constructor takes a
     * ButtonState, and that first type chooses the overload.
     */
    public ConditionalComposable(boolean flag, String payload, float size, z0.a_2 action, int changed) {
        kind = 0;
        this.flag = flag;
        this.payload = payload;
        this.size = size;
        this.action = action;
    }
}
