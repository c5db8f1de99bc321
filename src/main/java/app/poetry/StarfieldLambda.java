/*
 * Captures a list, a count, a radius range, a speed and a seed, and renders PoemScreens.charRow
 * with them when invoked with a Composer.
 */
package app.poetry;

import java.util.ArrayList;

import functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;
import lang.Unit;

public final class StarfieldLambda implements Function2 {
    public final ArrayList items;
    public final int count;
    public final float minRadius;
    public final float maxRadius;
    public final float speed;
    public final long seed;
    public final int config;

    /**
     * The list reference is stored as given, so changes the caller makes to it later are seen by
     * the next invoke.
     */
    public StarfieldLambda(ArrayList items, int count, float minRadius, float maxRadius, float speed, long seed, int config) {
        this.items = items;
        this.count = count;
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        this.speed = speed;
        this.seed = seed;
        this.config = config;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Number) secondArg).intValue();
        // Captured values reach charRow in constructor order; config reaches it only through
        // updateChangedFlags, with its low bit set.
        int changed = ComposerKt.updateChangedFlags(config | 1);
        PoemScreens.charRow(this.items, this.count, this.minRadius, this.maxRadius, this.speed, this.seed, composer, changed);
        return Unit.INSTANCE;
    }
}
