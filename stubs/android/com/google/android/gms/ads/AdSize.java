// Stand-in for the Google Mobile Ads SDK (AdMob), which can't be had here: only the members the app
// calls. Loads never fill and nothing is drawn or fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AdSize {
    /** The size of a banner whose screen can't be measured. */
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** An anchored adaptive banner [width] dp wide, for the screen of [context] as it is held now. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        Context ctx = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Resources resources = ctx.getResources();
        DisplayMetrics metrics = resources != null ? resources.getDisplayMetrics() : null;
        // Missing resources, metrics or configuration mark the screen height unknown, giving an
        // invalid size.
        if (resources == null || metrics == null || resources.getConfiguration() == null) {
            return INVALID;
        }
        // Screen height in dp, e.g. 2400px at density 3.0 gives 800.
        int screenHeight = Math.round(metrics.heightPixels / metrics.density);
        // Banner height is capped at 15% of screen height and never over 90; for 800dp this is
        // min(90, 120) = 90.
        int maxHeight = Math.min(90, Math.round(screenHeight * 0.15f));
        // Height scales with width per band, then is clamped to the cap and floored at 50. E.g.
        // width 360: round(360/320*50)=56; width 700: round(700/728*90)=87.
        int height;
        if (width > 655) height = Math.round((width / 728.0f) * 90f);
        else if (width > 632) height = 81;
        else if (width > 526) height = Math.round((width / 468.0f) * 60f);
        else if (width > 432) height = 68;
        else height = Math.round((width / 320.0f) * 50f);
        return new AdSize(width, Math.max(Math.min(height, maxHeight), 50));
    }
}
