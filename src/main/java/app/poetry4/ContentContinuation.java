/*
 * Resume state for AuthRepository.sendWeChatBindOtp. Each resume stores the incoming value, sets
 * label's sign bit and re-enters that method with null arguments and this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class ContentContinuation extends ContinuationBase {
    public AuthRepository content;
    public int label;
    public Object result;
    public ContentContinuation previous;
    public final AuthRepository service;

    public ContentContinuation(AuthRepository repository, ContinuationBase completion) {
        super(completion);
        this.service = repository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE sets only the top bit, so label 1 becomes -2147483647.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.service.sendWeChatBindOtp(null, null, this);
        // Passes the suspension sentinel straight through; a finished value is wrapped in a
        // Result.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
