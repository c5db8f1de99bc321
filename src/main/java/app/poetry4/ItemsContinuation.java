/*
 * Resume state for PoetryRepository.getPoemsByTitles. Each resume records the value, flags label
 * and calls that method again; the items list is a slot it can reach through this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import java.io.Serializable;
import java.util.ArrayList;
import results.Result;

public final class ItemsContinuation extends ContinuationBase {
    public ArrayList items;
    public int label;
    public Object result;
    public final PoetryRepository service;

    public ItemsContinuation(PoetryRepository poetryRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poetryRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit turns label 5 into -2147483643 and leaves the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        Serializable obj2 = this.service.getPoemsByTitles(null, this);
        // Returns the sentinel bare, or wraps the Serializable result in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
