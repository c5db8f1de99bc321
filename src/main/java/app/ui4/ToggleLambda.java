/*
 * Renders an enabled flag and a callback through FeedbackScreens.ToggleNotice when mode is 0 and
 * through LoginScreenKt.agreementRow for any other mode.
 */
package app.ui4;

import r0.Composer;
import r0.d_2;

import me.Function0;
import me.Function2;

import app.login.LoginScreenKt;

import xd.Unit;

public final class ToggleLambda implements Function2 {
    public final int mode;
    public final boolean enabled;
    public final Function0 onToggle;

    /**
     * mode is the last argument and alone decides which composable runs.
     */
    public ToggleLambda(boolean enabled, Function0 onToggle, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.onToggle = onToggle;
    }

    @Override
    public Object invoke(Object obj, Object changedValue) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        switch (mode) {
            case 0:
                boolean enabled = this.enabled;
                Function0 onToggle = this.onToggle;
                FeedbackScreens.ToggleNotice(enabled, onToggle, composer, d_2.X(1));
                break;
            default:
                boolean flag = this.enabled;
                Function0 callback = this.onToggle;
                // This branch passes d_2.X(49) where the ToggleNotice branch passes d_2.X(1); the
                // two branches differ in that flag word as well as in the composable.
                LoginScreenKt.agreementRow(flag, callback, composer, d_2.X(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
