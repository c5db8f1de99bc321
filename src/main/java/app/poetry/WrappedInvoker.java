/*
 * Renders one of three composables from a key and a payload: vertical character rows, rows through
 * RowComponents.renderRows, or a particle field. Variants 0 to 2 carry a List payload and variant
 * 3 a Modifier.
 */
package app.poetry;

import ui.Modifier;
import functions.Function2;
import platformcompat.RowComponents;
import runtime.Composer;
import runtime.ComposerKt;
import lang.Unit;

import java.util.List;

public final class WrappedInvoker implements Function2 {
    public final int variant;
    public final long key;
    public final Object payload;

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // Variants 0 and 1 make the same call with the same flag constant, so they render
        // identically.
        switch (variant) {
            case 0:
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed = ComposerKt.updateChangedFlags(49);
                PoemScreens.verticalCharRows((List) payload, key, composer, changed);
                break;
            case 1:
                Composer composer1 = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed1 = ComposerKt.updateChangedFlags(49);
                PoemScreens.verticalCharRows((List) payload, key, composer1, changed1);
                break;
            case 2:
                Composer composer2 = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed2 = ComposerKt.updateChangedFlags(1);
                RowComponents.renderRows((List) payload, key, composer2, changed2);
                break;
            // Every variant outside 0 to 2 lands here and casts payload to Modifier.
            default:
                Modifier modifier = (Modifier) payload;
                Composer composer3 = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed3 = ComposerKt.updateChangedFlags(7);
                PoemScreens.particleField(key, modifier, composer3, changed3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The caller supplies the variant, which must be 0, 1 or 2; any other value sends the List
     * payload to the Modifier cast in invoke, which throws.
     */
    public WrappedInvoker(List verses, long delay, int flags, int variant) {
        this.variant = variant;
        this.payload = verses;
        this.key = delay;
    }

    /**
     * Fixes variant 3 and stores the seed as key for particleField.
     */
    public WrappedInvoker(long seed, Modifier modifier, int flags) {
        this.variant = 3;
        this.key = seed;
        this.payload = modifier;
    }
}
