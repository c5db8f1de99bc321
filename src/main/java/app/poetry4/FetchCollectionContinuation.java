/*
 * Resume state for PoetryRepository.fetchCollection: a resume saves the value, flags label and
 * calls fetchCollection again with this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class FetchCollectionContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoetryRepository service;

    public FetchCollectionContinuation(PoetryRepository poetryRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poetryRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Three null arguments and false come first; the continuation is the fifth and last
        // argument.
        Object obj2 = this.service.fetchCollection(null, null, null, false, this);
        // Returns the sentinel as is, or the finished value wrapped in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
