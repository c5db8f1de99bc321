/*
 * A continuation for ProfileViewModel2.updateSettings: on resume it stores the result, sets the
 * sign bit of label and re-enters updateSettings with null and false arguments and itself.
 */
package app.ui3;

import de.ContinuationImpl;

public final class HourGetterContinuation extends ContinuationImpl {
    public final ProfileViewModel2 caller;
    public int label;
    /**
     * This field is not written in this class.
     */
    public ProfileViewModel2 owner;
    public Object result;

    public HourGetterContinuation(ProfileViewModel2 profileViewModel2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.caller = profileViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.caller.updateSettings(null, null, null, false, this);
    }
}
