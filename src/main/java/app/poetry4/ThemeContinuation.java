/*
 * Resume state for PoemHeartRepository.fetchHistory. Each resume stores the value, sets label's
 * sign bit and re-enters fetchHistory with null and this object, which has repository and request
 * slots.
 */
package app.poetry4;

import model.WishRequest;
import coroutines.ContinuationBase;

public final class ThemeContinuation extends ContinuationBase {
    public int label;
    public PoemHeartRepository repository;
    public Object result;
    public WishRequest request;
    public final PoemHeartRepository service;

    public ThemeContinuation(PoemHeartRepository poemHeartRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poemHeartRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchHistory's value goes back unchanged, with no sentinel check or Result.
        return this.service.fetchHistory(null, this);
    }
}
