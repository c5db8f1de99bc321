/*
 * Resume state for PoetryRepository.getBookmarks: each resume stores the value, flags label and
 * calls getBookmarks again with this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class GetBookmarksContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoetryRepository service;

    public GetBookmarksContinuation(PoetryRepository poetryRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poetryRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The argument is null; this object is the only state passed into the call.
        Object obj2 = this.service.getBookmarks(null, this);
        // Passes the suspension sentinel through; any other value is wrapped in a Result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : new Result(obj2);
    }
}
