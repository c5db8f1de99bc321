/*
 * Holds the suspension state for a PreferenceFlowMapper.emit call. On each resume it stores the
 * result and flags the label, then calls emit again with itself as the continuation.
 */
package app.preferences.flow;

import be.Continuation;
import de.ContinuationImpl;

public final class EmitContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowMapper mapper;

    public EmitContinuation2(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.mapper = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Storing the result first lets the re-entered emit read the value it was resumed with.
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // null is passed as the emitted value, and the resumed call relies on this continuation
        // instead.
        return this.mapper.emit(null, this);
    }
}
