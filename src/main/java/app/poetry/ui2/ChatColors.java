/*
 * Fixed colour palette stored as packed long values and read through getters. Each getter opens
 * and closes one composer group around the read, so the value is fetched inside the composition's
 * group structure. The palette fields are assigned once in the static initializer from ARGB values
 * through ColorKt.fromArgb. The surface variant and outline colours are not stored: each call
 * derives them from the surface colour, with alpha 0.25 and 0.4.
 */
package app.poetry.ui2;

import graphics.Color2;
import graphics.ColorKt;

import runtime.Composer;

public abstract class ChatColors {
    public static final long primary;
    public static final long onPrimary;
    public static final long secondary;
    public static final long error;
    public static final long tertiary;
    public static final long background;
    public static final long onBackground;
    public static final long surface;
    public static final long surfaceTint;
    public static final long errorContainer;
    public static final long darkSurface;
    public static final int DEFAULT_INDEX;

    /**
     * Returns the static field. Each getter in this class uses a different fixed group key, so
     * every getter has its own group.
     */
    public static long getSurfaceColor(Composer $composer) {
        $composer.startGroup(1892027778);
        long j = surface;
        // startGroup and endGroup must stay paired on every return path, or the groups around this
        // call nest wrongly.
        $composer.endGroup(false);
        return j;
    }

    public static long getSurfaceVariantColor(Composer $composer) {
        $composer.startGroup(-304685022);
        // getSurfaceColor opens its own group nested inside this one, and alpha 0.25 is then
        // applied to its result; the outline getter does the same with 0.4.
        long alpha = Color2.withAlpha(0.25f, getSurfaceColor($composer));
        $composer.endGroup(false);
        return alpha;
    }

    public static long getOutlineColor(Composer $composer) {
        $composer.startGroup(1138139906);
        long alpha = Color2.withAlpha(0.4f, getSurfaceColor($composer));
        $composer.endGroup(false);
        return alpha;
    }

    public static long getPrimaryColor(Composer $composer) {
        $composer.startGroup(-809228990);
        long j = primary;
        $composer.endGroup(false);
        return j;
    }

    public static long getOnPrimaryColor(Composer $composer) {
        $composer.startGroup(-1905456798);
        long j = onPrimary;
        $composer.endGroup(false);
        return j;
    }

    public static long getSecondaryColor(Composer $composer) {
        $composer.startGroup(1096347714);
        long j = secondary;
        $composer.endGroup(false);
        return j;
    }

    public static long getErrorColor(Composer $composer) {
        $composer.startGroup(-196815070);
        long j = error;
        $composer.endGroup(false);
        return j;
    }

    public static long getTertiaryColor(Composer $composer) {
        $composer.startGroup(-409011076);
        long j = tertiary;
        $composer.endGroup(false);
        return j;
    }

    public static long getBackgroundColor(Composer $composer) {
        $composer.startGroup(1962585812);
        long j = background;
        $composer.endGroup(false);
        return j;
    }

    public static long getOnBackgroundColor(Composer $composer) {
        $composer.startGroup(801903806);
        long j = onBackground;
        $composer.endGroup(false);
        return j;
    }

    static {
        // Runs once, before the first getter call, so every getter sees its field already set.
        DEFAULT_INDEX = 0;
        ColorKt.fromArgb(4294505450L);
        onPrimary = ColorKt.fromArgb(4279110408L);
        ColorKt.fromArgb(4294043865L);
        secondary = ColorKt.fromArgb(4279899152L);
        ColorKt.fromArgb(4294966776L);
        error = ColorKt.fromArgb(4280556566L);
        ColorKt.fromArgb(4292397754L);
        surfaceTint = ColorKt.fromArgb(4281871394L);
        ColorKt.fromArgb(4280556050L);
        onBackground = ColorKt.fromArgb(4294108620L);
        ColorKt.fromArgb(4285423695L);
        tertiary = ColorKt.fromArgb(4290290820L);
        ColorKt.fromArgb(4287726194L);
        background = ColorKt.fromArgb(4286212952L);
        ColorKt.fromArgb(4289831827L);
        errorContainer = ColorKt.fromArgb(4284239679L);
        ColorKt.fromArgb(4290347317L);
        surface = ColorKt.fromArgb(4294691196L);
        ColorKt.fromArgb(4287587371L);
        primary = ColorKt.fromArgb(4294170272L);
        ColorKt.fromArgb(4292454245L);
        ColorKt.fromArgb(4293434204L);
        ColorKt.fromArgb(4289221194L);
        ColorKt.fromArgb(4291394159L);
        ColorKt.fromArgb(4292733924L);
        darkSurface = ColorKt.fromArgb(4279705371L);
    }
}
