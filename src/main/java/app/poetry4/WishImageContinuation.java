/*
 * Resume state for WishRepository.generateWishImage: a resume records the value, sets label's sign
 * bit and calls generateWishImage again with this object, which has request and remote slots.
 */
package app.poetry4;

import com.lannelio.poetry.data.model.WishImageRequest;
import com.lannelio.poetry.data.remote.WishApiService;
import coroutines.ContinuationBase;

public final class WishImageContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public WishImageRequest request;
    public final WishRepository service;
    public WishApiService remote;

    public WishImageContinuation(WishRepository wishRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = wishRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Four null arguments come first; the continuation is the fifth and is the only state
        // passed.
        return this.service.generateWishImage(null, null, null, null, this);
    }
}
