/*
 * Shows a rewarded ad on the given activity as soon as it loads, after installing its full-screen
 * callback. When the user earns the reward, rewardHolder is set before onReward runs, so the
 * result AdManager reports afterwards is true. A load failure or an exception from show calls
 * onFailure. placement only labels log lines.
 */
package ads

import android.app.Activity
import app.logging.AppLog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlin.jvm.internal.Ref

class RewardedAdCallback(
    private val onFailure: () -> Unit,
    private val placement: String,
    private val activity: Activity,
    private val rewardHolder: Ref.BooleanRef,
    private val onReward: () -> Unit
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) {
        ad.fullScreenContentCallback = AdShowCallbackTask(onFailure, 1, placement)
        runCatching {
            // This lambda runs only when the reward is earned; a dismissed ad without a reward
            // leaves the holder false.
            ad.show(activity) {
                rewardHolder.element = true
                onReward()
            }
        }.onFailure {
            AppLog.log("AdMobAdManager", "Rewarded show 异常($placement): ${it.message}")
            onFailure()
        }
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AppLog.log("AdMobAdManager", "Rewarded 加载失败($placement): ${error.code} ${error.message}")
        onFailure()
    }
}
