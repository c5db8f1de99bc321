/*
 * Captures a kind, two longs and a config, and renders PoemScreens.verseSection with them when
 * invoked with a Composer.
 */
package app.poetry;

import functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;
import lang.Unit;

public final class IndexedLambda implements Function2 {
    public final int kind;
    public final long high;
    public final long low;
    public final int config;

    public IndexedLambda(int kind, int config, long high, long low) {
        this.kind = kind;
        this.high = high;
        this.low = low;
        this.config = config;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // config is ORed with 1 before updateChangedFlags, so a config of 0 passes 1, the same as
        // a config of 1.
        int ret = ComposerKt.updateChangedFlags(this.config | 1);
        PoemScreens.verseSection(this.kind, this.high, this.low, composer, ret);
        return Unit.INSTANCE;
    }
}
