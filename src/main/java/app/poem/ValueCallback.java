/*
 * A zero-argument action that hands something taken from a Poem to a one-argument callback and
 * returns Unit. Kind 0 passes the author id, and kinds 9 and 14 pass the Poem itself. Kind 1
 * passes the id only when both the poem and its id are non-null. Every other kind passes the
 * poem's id. The two-argument constructor always sets kind 1.
 */
package app.poem;

import app.poetry.model.Poem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ValueCallback implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Poem source;

    /**
     * The caller chooses kind. Every branch except 1, 9 and 14 calls a getter on the poem, so the
     * poem must be non-null for those kinds.
     */
    public ValueCallback(Function1 contentBuilder, Poem poem, int i) {
        this.kind = i;
        this.callback = contentBuilder;
        this.source = poem;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The only branch that sends the author id instead of the poem's own id.
                this.callback.invoke(this.source.getAuthorId());
                return Unit.INSTANCE;
            case 1:
                Poem poem = this.source;
                // Kind 1 does nothing when the poem or its id is null, so the callback never
                // receives null from this branch.
                if (poem != null) {
                    String id = poem.getId();
                    if (id != null) {
                        this.callback.invoke(id);
                    }
                }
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
            case 6:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 9:
                // Passes the Poem object itself, so the callback must accept a Poem; a null poem
                // reaches the callback as null.
                this.callback.invoke(this.source);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 12:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 13:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
            case 14:
                // Same as kind 9: the whole Poem goes to the callback.
                this.callback.invoke(this.source);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.source.getId());
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 1, the branch that tolerates null, and takes the poem before the callback, the
     * reverse of the other constructor.
     */
    public ValueCallback(Poem poem, Function1 contentBuilder) {
        this.kind = 1;
        this.source = poem;
        this.callback = contentBuilder;
    }
}
