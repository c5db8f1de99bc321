/*
 * Resume state for PhotoMatcher.matchPoems: a resume saves the value, flags label and re-enters
 * matchPoems with this object.
 */
package app.poetry4;

import coroutines.ContinuationBase;

public final class RepositoryContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PhotoMatcher service;

    public RepositoryContinuation(PhotoMatcher photoMatcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = photoMatcher;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns matchPoems' value unchanged.
        return this.service.matchPoems(this);
    }
}
