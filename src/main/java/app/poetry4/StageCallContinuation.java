/*
 * Resume state for PoemRepository.loadPoem. Each resume records the value, sets label's sign bit
 * and re-enters loadPoem with null and this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import java.io.Serializable;
import results.Result;

public final class StageCallContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoemRepository service;

    public StageCallContinuation(PoemRepository poemRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poemRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Typed Serializable, yet still tested by identity against the suspension sentinel below.
        Serializable obj2 = this.service.loadPoem(null, this);
        // The sentinel is returned bare and every other result is wrapped in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
