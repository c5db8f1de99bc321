/*
 * Resumes CachingFetcher.load: invokeSuspend records the result, sets label's sign bit without
 * touching its low bits, and calls load again with a null first argument and this continuation.
 */
package app.image3;

import suspend.ContinuationBase;

public final class ReloadContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final CachingFetcher this$0;

    public ReloadContinuation(CachingFetcher cachingFetcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = cachingFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, this);
    }
}
