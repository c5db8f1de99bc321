/*
 * Continuation object for ProfileViewModel.saveProfile whose fields hold values kept across
 * suspension. invokeSuspend stores the incoming result, sets the sign bit of mask, then calls
 * saveProfile again with null, null, false and this continuation.
 */
package app.ui3;

public final class RetryContinuation extends de.c_2 {
    public int mask;
    public ProfileViewModel viewModel;
    public String displayName;
    public String bio;
    public boolean flag;
    public Object result;
    public final ProfileViewModel outer;

    public RetryContinuation(ProfileViewModel outer, de.c_2 continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object arg0) {
        this.result = arg0;
        this.mask |= Integer.MIN_VALUE;
        return this.outer.saveProfile(null, null, false, this);
    }
}
