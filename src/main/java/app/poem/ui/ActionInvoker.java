package app.poem.ui;

import app.poetry.model.Poem;
import me.a_2;
import me.k_2;
import xd.a0_2;

/**
 * Passes the poem's id to onInvoke. Every kind makes the identical call, so kind has no effect.
 * model must be non-null or invoke throws NullPointerException.
 */
public final class ActionInvoker implements a_2 {
    public final int kind;
    public final k_2 onInvoke;
    public final Poem model;

    public ActionInvoker(k_2 onInvoke, Poem model, int kind) {
        this.kind = kind;
        this.onInvoke = onInvoke;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                onInvoke.invoke(model.id);
                break;
            case 1:
                onInvoke.invoke(model.id);
                break;
            case 2:
                onInvoke.invoke(model.id);
                break;
            default:
                onInvoke.invoke(model.id);
        }
        return a0_2.a;
    }
}
