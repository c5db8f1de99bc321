/*
 * Load callback for an app-open ad that should be shown as soon as it arrives. On success it
 * passes the ad to AdManager.showAppOpenAd. On failure it calls onDismissed, so the waiting caller
 * continues as if the ad had closed. Both paths clear appOpenLoading, so the manager can start
 * another load.
 */
package ads

import android.app.Activity
import app.logging.AppLog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.concurrent.atomic.AtomicBoolean

class AppOpenShowCallback(
    private val manager: AdManager,
    private val alreadyShown: AtomicBoolean,
    private val onDismissed: () -> Unit,
    private val activity: Activity
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenLoading = false
        // Too late to show it now; keep the ad for the next opportunity.
        if (alreadyShown.get()) {
            manager.appOpenAd = ad
            return
        }
        AdManager.showAppOpenAd(alreadyShown, manager, onDismissed, activity, ad)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.appOpenLoading = false
        AppLog.log("AdMobAdManager", "App Open 加载失败: ${error.code} ${error.message}")
        onDismissed()
    }
}
