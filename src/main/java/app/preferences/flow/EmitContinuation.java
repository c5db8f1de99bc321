/*
 * Holds the suspension state for one call to PoetryFlowMapper.emit so that the call can resume. It
 * stores the resumed result and a label. It then calls emit again with this object as its
 * continuation.
 */
package app.preferences.flow;

import be.Continuation;
import de.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowMapper mapper;

    public EmitContinuation(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The result must be saved before emit is called again, because the resumed call reads it
        // from this object.
        this.result = result;
        // This sets the sign bit and keeps the lower bits, so a label of 1 becomes 0x80000001 and
        // is negative.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null because the resumed call takes its state from this
        // continuation.
        return this.mapper.emit(null, this);
    }
}
