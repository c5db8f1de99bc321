/*
 * Captures two times and two flags and, when invoked with a Composer, renders PoemScreens.soulOrb
 * with them.
 */
package app.poetry;

import functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;
import lang.Unit;

public final class AmbientAnimationLambda implements Function2 {
    public final long startTime;
    public final long endTime;
    public final boolean reverse;
    public final boolean loop;

    public AmbientAnimationLambda(long startTime, long endTime, boolean reverse, boolean loop, int flags) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.reverse = reverse;
        this.loop = loop;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed-flags value comes from a fixed constant, so it is the same on every
        // invocation whatever the second argument holds.
        int changed = ComposerKt.updateChangedFlags(55);
        PoemScreens.soulOrb(this.startTime, this.endTime, this.reverse, this.loop, composer, changed);
        return Unit.INSTANCE;
    }
}
