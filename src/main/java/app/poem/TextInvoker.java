package app.poem;

import app.poetry.model.Poet;
import functions.Callback;
import functions.ContentBuilder;
import lang.Unit;

public final class TextInvoker implements Callback {
    public final int kind;
    public final ContentBuilder callback;
    public final Poet source;

    /**
     * Every kind passes the poet's id to the callback, so the int only distinguishes instances. A
     * null poet throws on invoke.
     */
    public TextInvoker(ContentBuilder callback, Poet poet, int i) {
        this.kind = i;
        this.callback = callback;
        this.source = poet;
    }

    @Override
    public final Object invoke() {
        // All branches behave identically, so a new kind value needs no new case.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
        }
    }
}
