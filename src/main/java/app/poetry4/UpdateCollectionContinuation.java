/*
 * Resume state for PoetryRepository.updateCollection: a resume saves the value, flags label and
 * calls updateCollection again with this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class UpdateCollectionContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoetryRepository service;

    public UpdateCollectionContinuation(PoetryRepository poetryRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poetryRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Three nulls and false come before the continuation, which is the fifth and last
        // argument.
        Object objUpdateCollection = this.service.updateCollection(null, null, null, false, this);
        // Only the suspension sentinel is returned bare; any other value is wrapped in a Result.
        return objUpdateCollection == CoroutineSingletons.COROUTINE_SUSPENDED ? objUpdateCollection : new Result(objUpdateCollection);
    }
}
