package app.values;

import functions.Callback;

/**
 * invoke throws NullPointerException, because throwing null does that in Java.
 */
public final class UnsupportedAction implements Callback {
    @Override
    public final Object invoke() {
        // not meant to be called; always fails
        throw null;
    }
}
