/*
 * Resume state for CipaiRepository.fetchSummaries: the resumed value goes into result, label's
 * sign bit is set and the call is repeated with this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import java.io.Serializable;
import results.Result;

public final class CacheReadContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final CipaiRepository service;

    public CacheReadContinuation(CipaiRepository cipaiRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = cipaiRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchSummaries is typed Serializable, so the check below works by reference identity
        // with the sentinel.
        Serializable obj2 = this.service.fetchSummaries(this);
        // Only the sentinel comes back unwrapped; every other value is placed in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
