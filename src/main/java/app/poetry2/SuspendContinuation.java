/*
 * Resumption object for PoemViewModel.loadPoem. invokeSuspend records the value it resumes with
 * and sets the top bit of stateBits while keeping the other bits. It then calls loadPoem again
 * with null and itself.
 */
package app.poetry2;

import app.poetry4.SearchResults;

public final class SuspendContinuation extends de.c_2 {
    public int stateBits;
    public PoemViewModel model;
    public Object result;
    public Object token;
    public SearchResults flow;
    public final PoemViewModel owner;

    public SuspendContinuation(PoemViewModel owner, de.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        stateBits |= Integer.MIN_VALUE;
        return PoemViewModel.loadPoem(this.owner, null, this);
    }
}
