/*
 * A zero-argument action that passes a poet's id to a one-argument callback and returns Unit.
 * Every kind, 0 to 5 and the default, makes that same call, so the kind never changes the outcome.
 */
package app.poem;

import app.poetry.model.Poet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TextInvoker implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Poet source;

    /**
     * Stores references only. getId is called when invoke runs, so the callback gets the poet's id
     * at that moment.
     */
    public TextInvoker(Function1 callback, Poet poet, int i) {
        this.kind = i;
        this.callback = callback;
        this.source = poet;
    }

    @Override
    public final Object invoke() {
        // The poet must be non-null for every kind, because getId is called on it without a check.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
        }
    }
}
