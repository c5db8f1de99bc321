/*
 * Holds one static Integer counter, starting at 0, as a MutableStateFlow, plus a read-only
 * StateFlow view of it for observers; DisposableCounter lowers it.
 */
package app.paywall;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class CounterHolder {
    // 静态计数器（仅存储在内存中，不持久化）
    public static final MutableStateFlow<Integer> counter = StateFlowKt.MutableStateFlow(0);

    public static final StateFlow<Integer> counterFlow = FlowKt.asStateFlow(CounterHolder.counter);
}
