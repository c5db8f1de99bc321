/*
 * Logs AdMob banner load failures with the error code and message, and on each failure sets the
 * caller's adVisible state to true.
 */
package app.paywall;

import androidx.compose.runtime.MutableState;
import app.logging.AppLog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdMobBannerListener extends AdListener {
    /**
     * Compose state handed in by the caller; this listener only writes to it.
     */
    public final MutableState<Boolean> adVisible;

    public AdMobBannerListener(MutableState<Boolean> state) {
        adVisible = state;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        AppLog.INSTANCE.log("AdMobBanner", "AdMob banner 加载失败: " + adError.getCode() + " " + adError.getMessage());
        adVisible.setValue(Boolean.TRUE);
    }
}
