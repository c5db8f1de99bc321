package app.poem;

import app.poetry.model.Poem;
import functions.Callback;
import functions.ContentBuilder;
import lang.Unit;

public final class ValueCallback implements Callback {
    public final int kind;
    public final ContentBuilder callback;
    public final Poem source;

    /**
     * Kinds 9 and 14 pass the whole Poem to the callback, kind 0 passes its authorId, and the rest
     * pass its id.
     */
    public ValueCallback(ContentBuilder contentBuilder, Poem poem, int i) {
        this.kind = i;
        this.callback = contentBuilder;
        this.source = poem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Apart from kind 1, source is dereferenced without a check, so a null Poem throws
                // here.
                this.callback.invoke(this.source.authorId);
                return Unit.INSTANCE;
            case 1:
                // Only this kind tolerates a null poem or id. In that case the callback is not
                // called at all.
                Poem poem = this.source;
                if (poem != null) {
                    String id = poem.id;
                    if (id != null) {
                        this.callback.invoke(id);
                    }
                }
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
            case 6:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(this.source);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
            case 14:
                this.callback.invoke(this.source);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.source.id);
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor always builds kind 1, the null-tolerant id branch.
     */
    public ValueCallback(Poem poem, ContentBuilder contentBuilder) {
        this.kind = 1;
        this.source = poem;
        this.callback = contentBuilder;
    }
}
