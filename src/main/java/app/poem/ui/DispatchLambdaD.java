/*
 * A two-argument composable that shows a Poem with a click callback: as PoemCards.PoemCard for
 * kind 0, and as EmptyMessage.PoemView for any other kind.
 */
package app.poem.ui;

import app.messages.EmptyMessage;
import app.poem.card.PoemCards;
import app.poetry.model.Poem;
import me.a_2;
import me.n_2;
import r0.d_2;
import r0.o_2;
import xd.a0_2;

public final class DispatchLambdaD implements n_2 {
    public final int kind;
    public final Poem model;
    public final a_2 onClick;

    /**
     * flags is dropped; only the poem, the callback and kind are stored.
     */
    public DispatchLambdaD(Poem poem, a_2 callback, int flags, int kind) {
        this.kind = kind;
        this.model = poem;
        this.onClick = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                PoemCards.PoemCard(this.model, this.onClick, composer, d_2.X(1));
                break;
            default:
                EmptyMessage.PoemView(this.model, this.onClick, composer, d_2.X(1));
                break;
        }
        return a0_2.a;
    }
}
