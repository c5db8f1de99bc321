/*
 * Holds the suspended state of a PreferenceFlowMapper.emit call: the value it resumes with, a
 * label word and the collector. Resuming stores that value, sets the top bit of label and calls
 * emit again with this object and a null value.
 */
package app.library;

import app.preferences.flow.PreferenceFlowMapper;

import be.Continuation;

import de.ContinuationImpl;

public final class PoemFlowEmitStateA extends ContinuationImpl {
    public Object result;
    public int label;
    public final PreferenceFlowMapper collector;

    public PoemFlowEmitStateA(PreferenceFlowMapper preferenceFlowMapper, Continuation continuation) {
        super(continuation);
        this.collector = preferenceFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only bit 31 and keeps the low bits, so a label of 1
        // becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
