/*
 * A zero-argument function that, when invoked, passes a Poem's id to a one-argument callback and
 * returns Unit.
 */
package app.poem.ui;

import app.poetry.model.Poem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function1 onInvoke;
    public final Poem model;

    public ActionInvoker(Function1 onInvoke, Poem model, int kind) {
        this.kind = kind;
        this.onInvoke = onInvoke;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // All four branches make the same call, so kind does not change the behavior; kind 0, 3 or
        // 99 each invoke onInvoke with model.getId().
        switch (kind) {
            case 0:
                // The id is read each time invoke runs, not at construction.
                onInvoke.invoke(model.getId());
                break;
            case 1:
                onInvoke.invoke(model.getId());
                break;
            case 2:
                onInvoke.invoke(model.getId());
                break;
            default:
                onInvoke.invoke(model.getId());
        }
        return Unit.INSTANCE;
    }
}
