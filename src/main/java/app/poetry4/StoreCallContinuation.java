/*
 * Resume state for WishRepository.fetchPoem: a resume records the value, flags label and re-enters
 * fetchPoem with null and this object.
 */
package app.poetry4;

import coroutines.ContinuationBase;

public final class StoreCallContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final WishRepository service;

    public StoreCallContinuation(WishRepository wishRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = wishRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns fetchPoem's value as is, with no wrapping.
        return this.service.fetchPoem(null, this);
    }
}
