/*
 * Resume state for PhotoMatcher.isMatchAllowed: the resumed value is stored, label's sign bit is
 * set and the method is re-entered with this object.
 */
package app.poetry4;

import coroutines.ContinuationBase;

public final class BookmarkRepositoryContinuation extends ContinuationBase {
    public int label;
    public PhotoMatcher repository;
    public Object result;
    public final PhotoMatcher service;

    public BookmarkRepositoryContinuation(PhotoMatcher photoMatcher, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = photoMatcher;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Hands back isMatchAllowed's return value as is, without wrapping it in a Result.
        return this.service.isMatchAllowed(this);
    }
}
