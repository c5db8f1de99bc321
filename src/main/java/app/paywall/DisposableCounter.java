/*
 * A dispose result that, when built with isAdFree true, lowers the shared CounterHolder counter by
 * one on dispose, clamped at zero; when built with false, dispose does nothing.
 */
package app.paywall;

import androidx.compose.runtime.DisposableEffectResult;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DisposableCounter implements DisposableEffectResult {
    public final boolean isAdFree;

    public DisposableCounter(boolean z) {
        isAdFree = z;
    }

    @Override
    public final void dispose() {
        if (isAdFree) {
            MutableStateFlow<Integer> counter = CounterHolder.counter;
            int intValue = ((Number) counter.getValue()).intValue() - 1;
            // Clamp: a counter of 0 gives -1, which is reset to 0; a counter of 3 becomes 2.
            if (intValue < 0) {
                intValue = 0;
            }
            counter.setValue(intValue);
        }
    }
}
