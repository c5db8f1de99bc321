/*
 * Keeps a progress value, two booleans and two callbacks for ComposeUiHelpers.SeekBar and replays
 * the call when invoked with a Composer.
 */
package app.ui4;

import app.ui7.ComposeUiHelpers;

import me.Function0;
import me.Function1;
import me.Function2;

import r0.Composer;
import r0.d_2;

import xd.Unit;

public final class ProgressLambda implements Function2 {
    public final Function0 trackColor;
    public final float progress;
    public final boolean enabled;
    public final boolean indeterminate;
    public final Function1 onCancel;

    /**
     * onCancel is a Function1 and trackColor a Function0; SeekBar receives them in that order,
     * after the two booleans.
     */
    public ProgressLambda(float progress, boolean enabled, boolean indeterminate, Function1 onCancel, Function0 trackColor, int changed) {
        this.progress = progress;
        this.enabled = enabled;
        this.indeterminate = indeterminate;
        this.onCancel = onCancel;
        this.trackColor = trackColor;
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // The flag word is the fixed value 3073 through d_2.X and does not depend on constructor
        // input.
        ComposeUiHelpers.SeekBar(this.progress, this.enabled, this.indeterminate, this.onCancel, this.trackColor, composer, d_2.X(3073));
        return Unit.INSTANCE;
    }
}
