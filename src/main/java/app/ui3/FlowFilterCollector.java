/*
 * Flow collector that runs a stored no-argument action for matching values. kind picks the match:
 * 0 a ResetEvent, 1 a ReloadEvent, any other value a CloseEvent. emit ignores the continuation and
 * returns xd.a0_2.a directly.
 */
package app.ui3;

import events.CloseEvent;
import events.ReloadEvent;
import events.ScreenEvent;

public final class FlowFilterCollector implements mh.i_2 {
    public final int kind;
    public final me.a_2 action;

    public FlowFilterCollector(int kind, me.a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object emit(Object arg0, be.d_2 continuation) {
        switch (this.kind) {
            case 0:
                // The cast runs before the test, so a value of another type throws
                // ClassCastException here. The instanceof check then only rejects null; the same
                // holds for kind 1.
                if (((ResetEvent) arg0) instanceof ResetEvent) {
                    this.action.invoke();
                }
                return xd.a0_2.a;
            case 1:
                if (((ReloadEvent) arg0) instanceof ReloadEvent) {
                    this.action.invoke();
                }
                return xd.a0_2.a;
            default:
                // Only a CloseEvent runs the action. Other ScreenEvent values are ignored, and
                // values that are not a ScreenEvent fail the cast.
                if (((ScreenEvent) arg0) instanceof CloseEvent) {
                    this.action.invoke();
                }
                return xd.a0_2.a;
        }
    }
}
