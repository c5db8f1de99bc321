/*
 * Resume state for PoemHeartRepository.requireToken: each resume stores the value, sets label's
 * sign bit and calls requireToken again with this object.
 */
package app.poetry4;

import coroutines.ContinuationBase;

public final class RepositoryCallContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final PoemHeartRepository service;

    public RepositoryCallContinuation(PoemHeartRepository poemHeartRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poemHeartRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // requireToken's value is handed back without being wrapped in a Result.
        return this.service.requireToken(this);
    }
}
