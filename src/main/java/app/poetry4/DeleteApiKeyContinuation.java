/*
 * Resume state for PoetryRepository.deleteApiKey. A resume saves the value, flags label and
 * re-enters deleteApiKey with a null argument and this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class DeleteApiKeyContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoetryRepository service;

    public DeleteApiKeyContinuation(PoetryRepository poetryRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poetryRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit only, so label 3 becomes -2147483645 while the low bits stay the same.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.service.deleteApiKey(null, this);
        // The sentinel is returned bare, and any other outcome is returned inside a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
