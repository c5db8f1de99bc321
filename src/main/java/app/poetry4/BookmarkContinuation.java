/*
 * Resume state for AuthRepository.refreshSession: each resume records the result, marks label's
 * sign bit and calls refreshSession again with this object.
 */
package app.poetry4;

import coroutines.ContinuationBase;

public final class BookmarkContinuation extends ContinuationBase {
    public AuthRepository bookmarks;
    public int label;
    public AuthRepository poems;
    public Object result;
    public final AuthRepository service;

    public BookmarkContinuation(AuthRepository repository, ContinuationBase completion) {
        super(completion);
        this.service = repository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever refreshSession returns, with no Result wrapping and no sentinel check.
        return this.service.refreshSession(this);
    }
}
