/*
 * Resume state for WishRepository.fetchEnergyState: a resume records the incoming value, flags
 * label and re-enters fetchEnergyState with this object as its only argument.
 */
package app.poetry4;

import com.lannelio.poetry.data.remote.WishApiService;
import coroutines.ContinuationBase;

public final class RemotePoemContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final WishRepository service;
    public WishApiService remote;

    public RemotePoemContinuation(WishRepository wishRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = wishRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Returns fetchEnergyState's value directly, with no sentinel check or wrapping.
        return this.service.fetchEnergyState(this);
    }
}
