/*
 * One Function1 with three behaviours picked by mode. Modes 0 and 1 take a c_2 event and run the
 * stored Function0 only when flag is true. The remaining mode takes a Byte and returns what
 * CodecsKt.c gives for the stored StringBuilder, flag and that byte.
 */
package app.ui4;

import io.ktor.http.CodecsKt;

import j1.c_2;

import me.Function0;
import me.Function1;

import xd.Unit;

public final class ByteEncoderFunction implements Function1 {
    public final boolean flag;
    public final Object target;
    public final int mode;

    /**
     * This constructor always sets mode 2, so the default branch can cast target to StringBuilder.
     */
    public ByteEncoderFunction(StringBuilder target, boolean flag) {
        mode = 2;
        this.target = target;
        this.flag = flag;
    }

    /**
     * target holds the Function0 here. A mode other than 0 or 1 sends a call to the default
     * branch, where casting this Function0 to StringBuilder throws ClassCastException.
     */
    public ByteEncoderFunction(boolean isLast, Function0 onClick, int mode) {
        this.mode = mode;
        this.flag = isLast;
        target = onClick;
    }

    @Override
    public Object invoke(Object input) {
        switch (mode) {
            case 0:
                c_2 event = (c_2) input;
                Function0 onClick = (Function0) target;
                boolean isLast = flag;
                // When flag is false the callback is skipped, but Unit is still returned.
                if (isLast) {
                    onClick.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                c_2 focusEvent = (c_2) input;
                Function0 onFocus = (Function0) target;
                boolean focused = flag;
                if (focused) {
                    onFocus.invoke();
                }
                return Unit.INSTANCE;
            default:
                // The input must be a Byte; it is unboxed before the call, so a null input throws
                // NullPointerException.
                Byte value = (Byte) input;
                StringBuilder target = (StringBuilder) this.target;
                boolean first = flag;
                byte b = value.byteValue();
                return CodecsKt.c(target, first, b);
        }
    }
}
