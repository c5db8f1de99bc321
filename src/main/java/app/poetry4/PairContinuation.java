/*
 * Resume state for AuthRepository.verifyPhoneOtp. Each resume stores the value, flags label and
 * re-enters verifyPhoneOtp with two nulls and this object, wrapping any value that is not the
 * suspension sentinel.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class PairContinuation extends ContinuationBase {
    public AuthRepository data;
    public int label;
    public AuthRepository other;
    public Object result;
    public final AuthRepository service;

    public PairContinuation(AuthRepository repository, ContinuationBase completion) {
        super(completion);
        this.service = repository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Label 6 becomes -2147483642; only the top bit is added.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.service.verifyPhoneOtp(null, null, this);
        // The sentinel is passed through as is so that a suspended call never reaches a Result.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
