/*
 * A two-argument composable that forwards a PhotoPoemCardStyle and its change callback to
 * PoemScreenKt.StyleSelector for kind 0, or to PoemScreenKt.StyleEditor for any other kind.
 */
package app.poem.ui;

import me.k_2;
import me.n_2;
import r0.d_2;
import r0.o_2;
import xd.a0_2;

public final class DispatchLambdaE implements n_2 {
    public final int kind;
    public final PhotoPoemCardStyle model;
    public final k_2 onChange;
    public final int flags;

    public DispatchLambdaE(PhotoPoemCardStyle model, k_2 onChange, int flags, int kind) {
        this.kind = kind;
        this.model = model;
        this.onChange = onChange;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        o_2 composer = (o_2) p0;
        ((Integer) p1).intValue();
        switch (kind) {
            case 0: {
                // flags | 1 sets the lowest bit before d_2.X, so flags 0 passes 1 and flags 6
                // passes 7.
                PoemScreenKt.StyleSelector(model, onChange, composer, d_2.X(flags | 1));
                break;
            }
            default: {
                PoemScreenKt.StyleEditor(model, onChange, composer, d_2.X(flags | 1));
                break;
            }
        }
        return a0_2.a;
    }
}
