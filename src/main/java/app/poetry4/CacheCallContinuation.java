/*
 * Resume state for CipaiRepository.fetchDetail. A resume saves the result, flags label and
 * re-enters fetchDetail, wrapping any value that is not the suspension sentinel.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class CacheCallContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final CipaiRepository service;

    public CacheCallContinuation(CipaiRepository cipaiRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = cipaiRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The continuation goes in the third slot, after the two zero ints and before the trailing
        // null.
        Object obj2 = this.service.fetchDetail(0, 0, this, null);
        // The sentinel is compared by reference and returned bare, so callers can tell suspension
        // from a finished Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
