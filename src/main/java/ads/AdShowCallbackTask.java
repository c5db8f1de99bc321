package ads;

import app.logging.AppLog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Full-screen content callback whose kind selects the behaviour. Kind 0 serves an app open ad:
 * owner is the AdManager and callback the onDismissed function. Any other kind serves a rewarded
 * ad: owner is the once-only finish function and callback the placement label.
 */
@SuppressWarnings("unchecked")
public final class AdShowCallbackTask extends FullScreenContentCallback {
    public final int kind;
    public final Object owner;
    public final Object callback;

    public AdShowCallbackTask(Object owner, int kind, Object callback) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            // The showing flag is cleared before the reload and the callback, both on this path
            // and when showing fails.
            case 0:
                ((AdManager) owner).setAppOpenShowing(false);
                ((AdManager) owner).loadAppOpenAd();
                ((Function0<Unit>) callback).invoke();
                return;
            default:
                ((Function0<Unit>) owner).invoke();
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (this.kind) {
            case 0:
                AppLog.INSTANCE.log("AdMobAdManager", "App Open 展示失败: " + adError.getCode() + " " + adError.getMessage());
                ((AdManager) this.owner).setAppOpenShowing(false);
                ((AdManager) this.owner).loadAppOpenAd();
                ((Function0<Unit>) this.callback).invoke();
                return;

            default:
                // In this branch callback must be a String, or the cast throws.
                AppLog.INSTANCE.log("AdMobAdManager", "Rewarded 展示失败(" + ((String) this.callback) + "): " + adError.getCode() + " " + adError.getMessage());
                ((Function0<Unit>) this.owner).invoke();
                return;
        }
    }
}
