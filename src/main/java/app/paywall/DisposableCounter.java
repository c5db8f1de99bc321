package app.paywall;

import mh.l1_2;
import r0.c0_2;

/**
 * On dispose, decrements the shared counter only when constructed with true; with false it does
 * nothing.
 */
public final class DisposableCounter implements c0_2 {
    public final boolean isAdFree;

    public DisposableCounter(boolean z) {
        isAdFree = z;
    }

    @Override
    public final void dispose() {
        if (isAdFree) {
            l1_2 counter = CounterHolder.counter;
            int intValue = ((Number) counter.getValue()).intValue() - 1;
            // Clamps at zero so an extra dispose cannot push the counter negative; a value of 0
            // stays 0.
            if (intValue < 0) {
                intValue = 0;
            }
            counter.l(null, intValue);
        }
    }
}
