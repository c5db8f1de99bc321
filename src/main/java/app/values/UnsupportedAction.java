package app.values;

import kotlin.jvm.functions.Function0;

/**
 * invoke throws NullPointerException, because throwing null does that in Java.
 */
public final class UnsupportedAction implements Function0<Object> {
    @Override
    public final Object invoke() {
        // not meant to be called; always fails
        throw null;
    }
}
