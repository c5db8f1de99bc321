/*
 * Resume state for PoemHeartRepository.fetchReport. A resume records the value, flags label and
 * re-enters fetchReport with two nulls and this object; key, repository and request are slots it
 * can reach.
 */
package app.poetry4;

import model.WishRequest;
import coroutines.ContinuationBase;

public final class KeyedContinuation extends ContinuationBase {
    public int label;
    public String key;
    public PoemHeartRepository repository;
    public Object result;
    public WishRequest request;
    public final PoemHeartRepository service;

    public KeyedContinuation(PoemHeartRepository poemHeartRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = poemHeartRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // fetchReport's value is returned as is, with no Result wrapping.
        return this.service.fetchReport(null, null, this);
    }
}
