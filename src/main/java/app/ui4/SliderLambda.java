/*
 * Keeps a value, a FloatRange, an enabled flag and a q_2 for EmptyMessage.Slider and replays them
 * when invoked with a Composer.
 */
package app.ui4;

import app.controls.EmptyMessage;

import d1.q_2;

import r0.Composer;
import r0.d_2;

import me.Function2;

import xd.Unit;

public final class SliderLambda implements Function2 {
    public final q_2 colors;
    public final boolean enabled;
    public final int steps;
    public final float value;
    public final FloatRange range;
    public final int changed;

    public SliderLambda(float value, FloatRange range, boolean enabled, q_2 colors, int steps, int changed) {
        this.value = value;
        this.range = range;
        this.enabled = enabled;
        this.colors = colors;
        this.steps = steps;
        this.changed = changed;
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // steps is ORed with 1 and passed through d_2.X as the first flag argument, so 4 becomes
        // 5; changed goes in raw as the last argument.
        EmptyMessage.Slider(this.value, this.range, this.enabled, this.colors, composer, d_2.X(this.steps | 1), this.changed);
        return Unit.INSTANCE;
    }
}
