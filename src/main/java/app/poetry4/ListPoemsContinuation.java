/*
 * Resume state for PoetryRepository.listPoems: a resume saves the value, sets label's high bit and
 * calls listPoems again with this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import java.io.Serializable;
import results.Result;

public final class ListPoemsContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoetryRepository service;

    public ListPoemsContinuation(PoetryRepository poetryRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poetryRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null; this object is the only state passed into the call.
        Serializable obj2 = this.service.listPoems(null, this);
        // Returns the suspension sentinel unchanged and wraps any other value in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
