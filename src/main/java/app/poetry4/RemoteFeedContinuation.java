/*
 * Resume state for WishRepository.fetchSceneryHistory. A resume saves the value, flags label and
 * re-enters with page argument 0 and this object, which also has page and remote slots.
 */
package app.poetry4;

import com.lannelio.poetry.data.remote.WishApiService;
import coroutines.ContinuationBase;

public final class RemoteFeedContinuation extends ContinuationBase {
    public int label;
    public int page;
    public Object result;
    public final WishRepository service;
    public WishApiService remote;

    public RemoteFeedContinuation(WishRepository wishRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = wishRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The literal 0 is passed here; the page field of this object is not read in this class.
        return this.service.fetchSceneryHistory(0, this);
    }
}
