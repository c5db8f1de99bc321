/*
 * Resume state for AuthRepository.signOut: each resume stores the value, sets label's sign bit and
 * calls signOut again with this object.
 */
package app.poetry4;

import coroutines.ContinuationBase;

public final class DataContinuation extends ContinuationBase {
    public AuthRepository data;
    public int label;
    public Object result;
    public final AuthRepository service;

    public DataContinuation(AuthRepository repository, ContinuationBase completion) {
        super(completion);
        this.service = repository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // signOut's return value is handed back directly, with no Result wrapping.
        return this.service.signOut(this);
    }
}
