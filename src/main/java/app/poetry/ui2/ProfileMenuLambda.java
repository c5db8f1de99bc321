/*
 * Composable lambda that stores the callbacks and flags for PoemComposables.ProfileMenu and passes
 * them on in a fixed order when it is invoked with a composer.
 */
package app.poetry.ui2;

import app.ui6.PoemComposables;

import functions.Callback;
import functions.Function2;

import runtime.Composer;
import runtime.ComposerKt;

import core.Unit;

public final class ProfileMenuLambda implements Function2 {
    public final Callback callback1;
    public final Callback callback2;
    public final Callback callback3;
    public final Callback callback4;
    public final boolean flag1;
    public final Callback callback5;
    public final boolean flag2;
    public final boolean flag3;
    public final Callback callback6;

    /**
     * The fields keep the constructor's names and order, and invoke passes them to ProfileMenu in
     * that order.
     */
    public ProfileMenuLambda(Callback callback1, Callback callback2, Callback callback3, Callback callback4, boolean flag1,
            Callback callback5, boolean flag2, boolean flag3, Callback callback6, int i) {
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.flag1 = flag1;
        this.callback5 = callback5;
        this.flag2 = flag2;
        this.flag3 = flag3;
        this.callback6 = callback6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a non-null Integer: getClass throws on null and the cast throws on other
        // types. Its value isn't used further.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are always changedFlags(1), whatever the caller passed in obj2.
        int changedFlags = ComposerKt.changedFlags(1);
        PoemComposables.ProfileMenu(this.callback1, this.callback2, this.callback3,
                this.callback4, this.flag1, this.callback5,
                this.flag2, this.flag3,
                this.callback6, composer, changedFlags);
        return Unit.Unit;
    }
}
