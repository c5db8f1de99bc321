/*
 * Holds resume state for AuthRepository.sendProfileOtp. Each resume stores the incoming result,
 * flags label and calls that method again, passing this object as its continuation.
 */
package app.poetry4;

import intrinsics.CoroutineSingletons;
import coroutines.ContinuationBase;
import java.io.Serializable;
import results.Result;

public final class AuthSessionContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public Serializable cachedValue;
    public AuthRepository fallbackSession;
    public final AuthRepository service;
    public AuthRepository session;

    public AuthSessionContinuation(AuthRepository repository, ContinuationBase completion) {
        super(completion);
        this.service = repository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, so 2 becomes -2147483646; setting it again changes nothing.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.service.sendProfileOtp(null, this);
        // The suspension sentinel is passed through unchanged; any other value is returned inside
        // a Result.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : new Result(obj);
    }
}
