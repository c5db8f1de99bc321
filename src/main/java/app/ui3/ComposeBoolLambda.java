/*
 * A Function2 that, given a Composer, calls UiHelpers.toggleItem with the two captured flags and
 * d_2.X(1), then returns Unit.
 */
package app.ui3;

import me.Function2;
import nj.UiHelpers;
import r0.Composer;
import r0.d_2;
import xd.Unit;

public final class ComposeBoolLambda implements Function2 {
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * The leading int is accepted but not stored; only the two flags are kept.
     */
    public ComposeBoolLambda(int i, boolean z, boolean z2) {
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        UiHelpers.toggleItem(this.firstFlag, this.secondFlag, composer, d_2.X(1));
        return Unit.INSTANCE;
    }
}
