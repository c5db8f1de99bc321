/*
 * A zero-argument function that passes a stored value to a one-argument callback and returns Unit,
 * so a caller can bind the argument ahead of time.
 */
package app.poem.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ThunkInvoker implements Function0 {
    public final int kind;
    public final Function1 onInvoke;
    public final Object value;

    public ThunkInvoker(Function1 onInvoke, int kind, Object value) {
        this.kind = kind;
        this.onInvoke = onInvoke;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so kind does not change the outcome; value is passed
        // exactly as stored.
        switch (kind) {
            case 0:
                onInvoke.invoke(value);
                break;
            default:
                onInvoke.invoke(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
