/*
 * A Function2 that calls LazyFactory.hourRow with the captured hour on the given Composer and
 * returns Unit.
 */
package app.ui3;

import me.Function2;
import oe.LazyFactory;
import r0.Composer;
import r0.d_2;
import xd.Unit;

public final class ComposeHourLambda implements Function2 {
    public final int hour;

    /**
     * Only the first int is kept.
     */
    public ComposeHourLambda(int i, int i2) {
        this.hour = i;
    }

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The arguments go in the order hour, d_2.X(1), then the Composer.
        LazyFactory.hourRow(this.hour, d_2.X(1), composer);
        return Unit.INSTANCE;
    }
}
