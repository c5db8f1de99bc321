/*
 * Resume state for WishRepository.fetchScenerySnapshots: each resume stores the value, sets
 * label's high bit and calls fetchScenerySnapshots again with this object.
 */
package app.poetry4;

import com.lannelio.poetry.data.remote.WishApiService;
import coroutines.ContinuationBase;

public final class RemoteFetchContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final WishRepository service;
    public WishApiService remote;

    public RemoteFetchContinuation(WishRepository wishRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = wishRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The snapshot call's value is returned as is, with no Result wrapping.
        return this.service.fetchScenerySnapshots(this);
    }
}
