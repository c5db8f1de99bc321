/*
 * Keeps every argument of ComposeUiHelpers.PlayerControls, including two flag ints, and replays
 * the call when invoked with a Composer. Nothing is computed apart from the flag words.
 */
package app.ui4;

import app.ui7.ComposeUiHelpers;

import d1.q_2;

import me.Function0;
import me.Function1;
import me.Function2;

import r0.Composer;
import r0.d_2;

import xd.Unit;

public final class ComposeSettingsLambda implements Function2 {
    /**
     * Flag words kept from construction; only changed has its low bit forced on at call time.
     */
    public final int changed;
    public final int changedAlt;
    public final q_2 colors;
    public final boolean visible;
    public final long seconds;
    public final boolean selected;
    public final PlayMode shape;
    public final boolean enabled;
    public final long durationMillis;
    public final boolean checked;
    public final Function0 onChange;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onReset;

    /**
     * Parameters map by position, not by name: j is seconds, j2 is durationMillis, z2 is selected,
     * z3 is enabled, z4 is checked, the Function1 is onSelect, the last four Function0s are
     * onDismiss, onConfirm, onCancel and onReset, and modifier2 is colors.
     */
    public ComposeSettingsLambda(boolean z, long j, long j2, boolean z2, PlayMode playMode, boolean z3, boolean z4, Function0 callback, Function1 contentBuilder, Function0 callback2, Function0 callback3, Function0 callback4, Function0 callback5, q_2 modifier2, int i, int i2) {
        this.visible = z;
        this.seconds = j;
        this.durationMillis = j2;
        this.selected = z2;
        this.shape = playMode;
        this.enabled = z3;
        this.checked = z4;
        this.onChange = callback;
        this.onSelect = contentBuilder;
        this.onDismiss = callback2;
        this.onConfirm = callback3;
        this.onCancel = callback4;
        this.onReset = callback5;
        this.colors = modifier2;
        this.changed = i;
        this.changedAlt = i2;
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // changed is ORed with 1 before d_2.X, so 4 becomes 5 and 5 stays 5; changedAlt is passed
        // to d_2.X without change.
        ComposeUiHelpers.PlayerControls(this.visible, this.seconds, this.durationMillis, this.selected, this.shape, this.enabled, this.checked, this.onChange, this.onSelect, this.onDismiss, this.onConfirm, this.onCancel, this.onReset, this.colors, composer, d_2.X(this.changed | 1), d_2.X(this.changedAlt));
        return Unit.INSTANCE;
    }
}
