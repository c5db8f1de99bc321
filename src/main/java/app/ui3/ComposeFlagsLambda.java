/*
 * A Function2 that replays a UiHelpers call on the Composer it is given, using three captured
 * flags and a Function0. Variant 0 calls toggleGroupA, and every other variant calls toggleGroupB
 * with the same arguments.
 */
package app.ui3;

import me.Function0;
import me.Function2;
import nj.UiHelpers;
import r0.Composer;
import r0.d_2;
import xd.Unit;

public final class ComposeFlagsLambda implements Function2 {
    public final int variant;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final Function0 action;

    /**
     * The last int selects the variant; the fifth argument is not stored.
     */
    public ComposeFlagsLambda(boolean z, boolean z2, boolean z3, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.action = function0;
    }

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches pass d_2.X(1), whatever ints the constructor received.
                UiHelpers.toggleGroupA(this.firstFlag, this.secondFlag, this.thirdFlag, this.action, composer, d_2.X(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                UiHelpers.toggleGroupB(this.firstFlag, this.secondFlag, this.thirdFlag, this.action, composer2, d_2.X(1));
                return Unit.INSTANCE;
        }
    }
}
