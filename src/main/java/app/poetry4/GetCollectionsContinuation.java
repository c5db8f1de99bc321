/*
 * Resume state for PoetryRepository.getCollections. A resume saves the incoming value, sets
 * label's high bit and re-enters getCollections with null and this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import java.io.Serializable;
import results.Result;

public final class GetCollectionsContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoetryRepository service;

    public GetCollectionsContinuation(PoetryRepository poetryRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poetryRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Typed Serializable, yet it is still compared with the suspension sentinel by identity
        // below.
        Serializable obj2 = this.service.getCollections(null, this);
        // Only the sentinel comes back bare; every finished value is wrapped in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
