/*
 * Captures the arguments for one drawVerticalText call and replays them each time the composition
 * invokes it with a Composer; the character list, width bounds, progress and index go through
 * unchanged.
 */
package app.poem.ui;

import java.util.List;

import core.Unit;
import functions.Function2;
import runtime.ComposerKt;
import runtime.Composer;

public final class ArgsLambda implements Function2 {
    public final List $chars;
    public final int $i;
    public final long $maxWidth;
    public final long $minWidth;
    public final float $progress;
    public final int $start;

    public ArgsLambda(List list, long j, long j2, float f, int i, int i2) {
        this.$chars = list;
        this.$minWidth = j;
        this.$maxWidth = j2;
        this.$progress = f;
        this.$i = i;
        this.$start = i2;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer it = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored start flags get their lowest bit set before updateChangedFlags adjusts them
        // for this call.
        PoemComposables.drawVerticalText(this.$chars, this.$minWidth, this.$maxWidth, this.$progress, this.$i, it, ComposerKt.updateChangedFlags(this.$start | 1));
        return Unit.INSTANCE;
    }
}
