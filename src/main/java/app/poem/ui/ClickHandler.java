/*
 * A zero-argument click handler that, each time it runs, passes a new EmptyMessage.createRequest()
 * result to navigator.F and then returns a0_2.a.
 */
package app.poem.ui;

import app.messages.EmptyMessage;
import e.g_2;
import me.a_2;
import xd.a0_2;

public final class ClickHandler implements a_2 {
    public final int kind;
    public final g_2 navigator;

    public ClickHandler(g_2 navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Every branch is the same, so any kind gives the same call, with a fresh request built on
        // each invoke.
        switch (kind) {
            case 0:
                navigator.F(EmptyMessage.createRequest());
                break;
            case 1:
                navigator.F(EmptyMessage.createRequest());
                break;
            default:
                navigator.F(EmptyMessage.createRequest());
                break;
        }
        return a0_2.a;
    }
}
