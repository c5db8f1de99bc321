/*
 * Resume state for WishRepository.fetchScenery: each resume records the value, sets label's sign
 * bit and calls fetchScenery again with this object, which also has a slot for a WishApiService.
 */
package app.poetry4;

import com.lannelio.poetry.data.remote.WishApiService;
import coroutines.ContinuationBase;

public final class RemoteCallContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final WishRepository service;
    public WishApiService remote;

    public RemoteCallContinuation(WishRepository wishRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = wishRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns fetchScenery's value directly, without Result wrapping.
        return this.service.fetchScenery(this);
    }
}
