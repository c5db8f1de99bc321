/*
 * Coroutine exception handler keyed by x_2.g that holds a g_2. handleException does nothing with
 * the exception beyond calling g.getClass(), which throws NullPointerException if g is null.
 */
package k8;

import be.AbstractCoroutineContextElement;
import be.CoroutineContext;

import jh.CoroutineExceptionHandler;
import jh.x_2;

public final class f_2 extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final g_2 g;

    public f_2(g_2 g_) {
        super(x_2.g);
        g = g_;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable e) {
        g.getClass();
    }
}
