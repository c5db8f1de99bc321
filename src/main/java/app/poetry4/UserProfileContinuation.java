/*
 * Resume state for AuthRepository.sendPhoneOtp. Each resume records the value, sets label's high
 * bit and re-enters sendPhoneOtp with null and this object.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import results.Result;

public final class UserProfileContinuation extends ContinuationBase {
    public int label;
    public AuthRepository profile;
    public Object result;
    public final AuthRepository service;

    public UserProfileContinuation(AuthRepository repository, ContinuationBase completion) {
        super(completion);
        this.service = repository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR-ing with Integer.MIN_VALUE turns label 0 into -2147483648.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.service.sendPhoneOtp(null, this);
        // The sentinel passes through unchanged, and any other value is returned inside a Result.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
