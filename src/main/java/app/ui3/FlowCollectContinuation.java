/*
 * A continuation for a suspended PreferenceFlowMapper.emit call: on resume it saves the result,
 * sets the sign bit of label and calls emit again with a null value and itself.
 */
package app.ui3;

import app.preferences.flow.PreferenceFlowMapper;
import be.Continuation;
import de.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final PreferenceFlowMapper collector;
    public int label;
    public Object result;

    public FlowCollectContinuation(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
