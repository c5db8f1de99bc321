/*
 * Keeps the arguments for ComposeUiHelpers.IconToggleButton and replays them when invoked with a
 * Composer.
 */
package app.ui4;

import app.ui7.ComposeUiHelpers;

import me.Function0;
import me.Function2;

import q1.f_2;

import r0.Composer;
import r0.d_2;

import xd.Unit;

public final class ComposeTextLambda implements Function2 {
    public final int changed;
    public final int changedAlt;
    public final boolean enabled;
    public final String text;
    public final f_2 modifier;
    public final boolean readOnly;
    public final Function0 onClick;

    /**
     * formState is stored as modifier, and the two booleans go to enabled and then readOnly.
     */
    public ComposeTextLambda(f_2 formState, String str, boolean z, boolean z2, Function0 callback, int i, int i2) {
        this.modifier = formState;
        this.text = str;
        this.enabled = z;
        this.readOnly = z2;
        this.onClick = callback;
        this.changed = i;
        this.changedAlt = i2;
    }

    @Override
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // changed has bit 0 set by OR with 1 (6 becomes 7) before d_2.X, while changedAlt is
        // passed raw without going through d_2.X.
        ComposeUiHelpers.IconToggleButton(this.modifier, this.text, this.enabled, this.readOnly, this.onClick, composer, d_2.X(this.changed | 1), this.changedAlt);
        return Unit.INSTANCE;
    }
}
