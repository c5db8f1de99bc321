/*
 * Resume state for PoetryRepository.createApiKey: the resumed value is recorded, label is flagged
 * and createApiKey is called again with two nulls and this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class CreateApiKeyContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoetryRepository service;

    public CreateApiKeyContinuation(PoetryRepository poetryRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poetryRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // This object is the only non-null argument, so it is the only state the call receives.
        Object obj2 = this.service.createApiKey(null, null, this);
        // Returns the sentinel unchanged, or wraps any other value in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
