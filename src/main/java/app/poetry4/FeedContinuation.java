/*
 * Resume state for AuthRepository.exchangeWeChatCode. Each resume stores the value, sets label's
 * sign bit and re-enters exchangeWeChatCode with null and this object, wrapping any value that is
 * not the suspension sentinel.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class FeedContinuation extends ContinuationBase {
    public AuthRepository cache;
    public AuthRepository feed;
    public int label;
    public Object result;
    public FeedContinuation previous;
    public final AuthRepository service;

    public FeedContinuation(AuthRepository repository, ContinuationBase completion) {
        super(completion);
        this.service = repository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 4 becomes -2147483644; only the highest bit changes.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.service.exchangeWeChatCode(null, this);
        // Compared by reference with the sentinel, so a suspended call is never wrapped in a
        // Result.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
