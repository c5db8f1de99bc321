/*
 * Resume state for PoetryRepository.getApiKeys: a resume records the value, flags label and calls
 * getApiKeys again with this object as continuation.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import java.io.Serializable;
import results.Result;

public final class ContentCallContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoetryRepository service;

    public ContentCallContinuation(PoetryRepository poetryRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poetryRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result is typed Serializable, yet it is still compared by identity with the
        // suspension sentinel below.
        Serializable obj2 = this.service.getApiKeys(null, this);
        // Returns the sentinel bare, or the finished value wrapped in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
