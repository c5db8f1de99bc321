/*
 * A continuation for EventCollector.updateState: on resume it stores the result, sets the sign bit
 * of label and calls updateState again with a null argument and itself.
 */
package app.ui3;

import app.poem.ui.EventCollector;
import app.poetry4.SignedInState;
import be.Continuation;
import de.ContinuationImpl;

public final class SuspendingCallContinuation extends ContinuationImpl {
    /**
     * callerState and session are not written in this class.
     */
    public EventCollector callerState;
    public final EventCollector caller;
    public int label;
    public Object result;
    public SignedInState session;

    public SuspendingCallContinuation(EventCollector eventCollector, Continuation continuation) {
        super(continuation);
        this.caller = eventCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.caller.updateState(null, this);
    }
}
