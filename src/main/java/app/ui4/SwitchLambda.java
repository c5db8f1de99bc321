/*
 * Keeps checked, enabled and a callback for ComposeHelpers.Switch and replays the call when
 * invoked with a Composer.
 */
package app.ui4;

import app.components.ComposeHelpers;

import me.Function0;
import me.Function2;

import r0.Composer;
import r0.d_2;

import xd.Unit;

public final class SwitchLambda implements Function2 {
    public final boolean checked;
    public final boolean enabled;
    public final Function0 onCheckedChange;

    public SwitchLambda(boolean checked, boolean enabled, Function0 onCheckedChange, int changed) {
        this.checked = checked;
        this.enabled = enabled;
        this.onCheckedChange = onCheckedChange;
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // The flag word is always d_2.X(1), whatever ints were passed at construction.
        ComposeHelpers.Switch(this.checked, this.enabled, this.onCheckedChange, composer, d_2.X(1));
        return Unit.INSTANCE;
    }
}
