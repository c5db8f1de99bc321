/*
 * Resume state for WishRepository.submitFeedback: each resume stores the value, flags label and
 * re-enters submitFeedback with null and this object, which has slots for a feedback request and a
 * WishApiService.
 */
package app.poetry4;

import com.lannelio.poetry.data.model.WishFeedbackRequest;
import com.lannelio.poetry.data.remote.WishApiService;
import coroutines.ContinuationBase;

public final class WishFeedbackContinuation extends ContinuationBase {
    public WishFeedbackRequest feedbackRequest;
    public int label;
    public Object result;
    public final WishRepository service;
    public WishApiService remote;

    public WishFeedbackContinuation(WishRepository wishRepository, ContinuationBase continuationBase) {
        super(continuationBase);
        this.service = wishRepository;
    }

    @Override // coroutines.ContinuationBase
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // submitFeedback's value is returned directly, without Result wrapping.
        return this.service.submitFeedback(null, this);
    }
}
