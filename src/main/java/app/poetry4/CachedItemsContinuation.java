/*
 * Resume state for StoreService.readItems. A resume saves the value, sets label's high bit and
 * re-enters readItems; the cached, items and pending fields are slots that readItems can reach
 * through this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import java.io.Serializable;
import java.util.ArrayList;
import results.Result;

public final class CachedItemsContinuation extends ContinuationBase {
    public Serializable cached;
    public ArrayList items;
    public int label;
    public Object pending;
    public Object result;
    public final StoreService service;

    public CachedItemsContinuation(StoreService storeService, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = storeService;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The first argument is null; this object is the only state the call receives.
        Object obj2 = this.service.readItems(null, this);
        // The suspension sentinel is returned unchanged; anything else is boxed in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
