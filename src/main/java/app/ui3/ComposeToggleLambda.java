/*
 * A Function2 that calls ApiKeyScreenKt.KeyStatusLabel with the captured flag on the given
 * Composer.
 */
package app.ui3;

import me.Function2;
import r0.Composer;
import r0.d_2;
import xd.Unit;

public final class ComposeToggleLambda implements Function2 {
    public final boolean flag;

    public ComposeToggleLambda(boolean flag, int i) {
        this.flag = flag;
    }

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The arguments go in the order d_2.X(1), Composer, flag; the constructor's int is not
        // kept.
        ApiKeyScreenKt.KeyStatusLabel(d_2.X(1), composer, this.flag);
        return Unit.INSTANCE;
    }
}
