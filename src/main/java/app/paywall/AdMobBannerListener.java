package app.paywall;

import app.log.AppLog;
import r0.t0_2;

/**
 * Handles banner load failures by logging the error code and message and then updating adVisible.
 */
public final class AdMobBannerListener extends ra.b_2 {
    public final t0_2 adVisible;

    public AdMobBannerListener(t0_2 state) {
        adVisible = state;
    }

    @Override
    public final void c(ra.j_2 adError) {
        AppLog.log("AdMobBanner", "AdMob banner 加载失败: " + adError.w + " " + ((String) adError.y));
        // Any failure sets the state to TRUE; nothing in this class sets it back.
        adVisible.setValue(Boolean.TRUE);
    }
}
