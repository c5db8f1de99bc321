/*
 * Resume state for EntitlementRepository.checkFlags. A resume records the value, sets label's sign
 * bit and re-enters checkFlags with two false flags and this object.
 */
package app.poetry4;

import coroutines.ContinuationBase;

public final class FlagContinuation extends ContinuationBase {
    public boolean flagA;
    public boolean flagB;
    public int label;
    public EntitlementRepository stage;
    public Object result;
    public final EntitlementRepository service;

    public FlagContinuation(EntitlementRepository entitlementRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = entitlementRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns checkFlags' value directly, with no Result wrapping and no sentinel check.
        return this.service.checkFlags(false, false, this);
    }
}
