/*
 * Renders a size and a color through PoemComposables.PoemSceneHeader when mode is 0 and through
 * LoadingStates.Indicator for any other mode.
 */
package app.ui4;

import app.poetry.ui3.LoadingStates;

import r0.Composer;
import r0.d_2;

import me.Function2;

import xd.Unit;

public final class IndicatorLambda implements Function2 {
    public final int mode;
    public final int size;
    public final int color;

    /**
     * mode is the fourth argument, after the third int; size and color come first.
     */
    public IndicatorLambda(int size, int color, int ignored, int mode) {
        this.mode = mode;
        this.size = size;
        this.color = color;
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // Both branches pass the same two ints and d_2.X(1), so mode only chooses the composable.
        switch (mode) {
            case 0:
                int size = this.size;
                int color = this.color;
                PoemComposables.PoemSceneHeader(size, color, composer, d_2.X(1));
                break;
            default:
                int size2 = this.size;
                int color2 = this.color;
                LoadingStates.Indicator(size2, color2, composer, d_2.X(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
