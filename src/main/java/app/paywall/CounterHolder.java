package app.paywall;

import mh.b1_2;
import mh.l1_2;
import mh.w0_2;

public abstract class CounterHolder {
    // 静态计数器（仅存储在内存中，不持久化）
    public static final l1_2 counter = b1_2.c(0);

    /**
     * counterFlow wraps this same counter instance, so it reflects every change written to
     * counter.
     */
    public static final w0_2 counterFlow = new w0_2(CounterHolder.counter);
}
