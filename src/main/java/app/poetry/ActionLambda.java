/*
 * Holds a callback, a modifier and an enabled flag and, when invoked with a Composer, renders one
 * of two screens with them; the constructor used fixes which one.
 */
package app.poetry;

import app.util.EmptyMessage;
import ui.Modifier;
import functions.Callback;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;
import lang.Unit;

public final class ActionLambda implements Function2 {
    public final int variant;
    public final Callback action;
    public final Modifier modifier;
    public final boolean enabled;

    /**
     * The argument order action, modifier, enabled selects variant 0, which renders
     * PoemScreens.timedPoemScreen.
     */
    public ActionLambda(Callback action, Modifier modifier, boolean enabled, int unusedConfig) {
        this.variant = 0;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    /**
     * The argument order enabled, action, modifier selects variant 1, which renders
     * EmptyMessage.WeeklyReportTeaser.
     */
    public ActionLambda(boolean enabled, Callback action, Modifier modifier, int unusedConfig) {
        this.variant = 1;
        this.enabled = enabled;
        this.action = action;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int ret;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both branches pass the same values in the order flags, modifier, action, composer,
        // enabled; only the callee and the constant given to updateChangedFlags differ.
        switch (this.variant) {
            case 0:
                ret = ComposerKt.updateChangedFlags(1);
                PoemScreens.timedPoemScreen(ret, this.modifier, this.action, composer, this.enabled);
                break;
            default:
                ret = ComposerKt.updateChangedFlags(385);
                EmptyMessage.WeeklyReportTeaser(ret, this.modifier, this.action, composer, this.enabled);
                break;
        }
        return Unit.INSTANCE;
    }
}
