/*
 * Finishes a preload started by AdManager.loadAppOpenAd. Both outcomes clear the loading flag so a
 * later load can start. On success the ad goes into the manager's slot for showing later.
 */
package ads

import app.logging.AppLog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(
    private val manager: AdManager
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.appOpenLoading = false
        AppLog.log("AdMobAdManager", "App Open 预加载失败: ${error.code} ${error.message}")
    }

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenLoading = false
        manager.appOpenAd = ad
    }
}
