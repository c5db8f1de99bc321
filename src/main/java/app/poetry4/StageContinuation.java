/*
 * Resume state for PoemRepository.fetchPage: a resume saves the value, flags label and calls
 * fetchPage again with two nulls and this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class StageContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoemRepository service;

    public StageContinuation(PoemRepository poemRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poemRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Label 7 becomes -2147483641; the low bits stay intact.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.service.fetchPage(null, null, this);
        // Passes the sentinel through and wraps any finished value in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
