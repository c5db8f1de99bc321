/*
 * Holds the resumable state of CachingFetcher.fetch: label tracks progress, and the L$ fields and
 * result carry values across suspensions. invokeSuspend stores the resumed value, sets label's
 * sign bit while keeping its low bits, then calls fetch again with this object.
 */
package app.image3;

import app.cache.disk.EditorCloser;
import suspend.ContinuationBase;

public final class FetchContinuation extends ContinuationBase {
    public int label;
    public CachingFetcher L$0;
    public EditorCloser L$1;
    public Object L$2;
    public Object result;
    public final CachingFetcher this$0;

    public FetchContinuation(CachingFetcher cachingFetcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = cachingFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetch(this);
    }
}
