/*
 * Resume state for EntitlementRepository.fetchStage: each resume stores the value, sets label's
 * high bit and calls fetchStage again with this object, which also has a stage slot.
 */
package app.poetry4;

import coroutines.ContinuationBase;

public final class StageRunContinuation extends ContinuationBase {
    public int label;
    public EntitlementRepository stage;
    public Object result;
    public final EntitlementRepository service;

    public StageRunContinuation(EntitlementRepository entitlementRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = entitlementRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchStage's value is returned directly, without Result wrapping.
        return this.service.fetchStage(this);
    }
}
