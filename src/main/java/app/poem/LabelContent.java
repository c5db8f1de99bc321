/*
 * Renders a label through ContentBar.Label, using a font size from AdaptiveLayout.fontSize(13).
 * The weight is emphasized when enabled is true and regular otherwise. When the composer can skip
 * and the flags show nothing to redo, it does no work.
 */
package app.poem;

import app.poetry.ui3.AdaptiveLayout;
import font.TextWeight;
import functions.Function2;
import lang.Unit;
import material.ContentBar;
import runtime.Composer;

public final class LabelContent implements Function2 {
    public final boolean enabled;
    public final String label;
    public final long callback;

    public LabelContent(boolean z, String str, long j) {
        this.enabled = z;
        this.label = str;
        this.callback = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed and recomposition may be skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long stringResource = AdaptiveLayout.fontSize(13);
            // Only the weight depends on enabled; the label, size and long value are the same
            // either way.
            TextWeight weight = this.enabled ? TextWeight.EMPHASIZED : TextWeight.REGULAR;
            ContentBar.Label(this.label, null, this.callback, stringResource, null, weight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131026);
        }
        return Unit.INSTANCE;
    }
}
