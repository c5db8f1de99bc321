package app.poem.ui;

import me.a_2;
import me.k_2;
import xd.a0_2;

/**
 * Forwards the stored value, which may be null, to onInvoke. Both branches are identical, so kind
 * changes nothing.
 */
public final class ThunkInvoker implements a_2 {
    public final int kind;
    public final k_2 onInvoke;
    public final Object value;

    public ThunkInvoker(k_2 onInvoke, int kind, Object value) {
        this.kind = kind;
        this.onInvoke = onInvoke;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                onInvoke.invoke(value);
                break;
            default:
                onInvoke.invoke(value);
                break;
        }
        return a0_2.a;
    }
}
