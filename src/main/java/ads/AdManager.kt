/*
 * Wraps the Google Mobile Ads SDK. It covers one-time SDK setup, preloading an app-open ad into a
 * shared slot, showing an app-open ad, and loading and showing a rewarded ad that reports a single
 * result. The volatile fields sdkReady, appOpenAd, appOpenLoading and appOpenShowing are state
 * shared with the load and show callback classes, which write them from SDK callbacks. initialize
 * must run first: until sdkReady is true, loadAppOpenAd does nothing and loadRewardedAd reports
 * false at once.
 */
package ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.logging.AppLog
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.rewarded.RewardedAd
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref

class AdManager(
    private val context: Context
) {
    /**
     * Makes initialize run its body at most once per instance, even under concurrent calls; a
     * later call returns even if the first attempt failed.
     */
    private val initStarted = AtomicBoolean(false)
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var sdkReady: Boolean = false

    @Volatile
    var appOpenAd: AppOpenAd? = null

    @Volatile
    var appOpenLoading: Boolean = false

    @Volatile
    var appOpenShowing: Boolean = false

    fun initialize() {
        if (!initStarted.compareAndSet(false, true)) return
        if (ADMOB_APP_ID.isBlank()) return
        runCatching {
            // sdkReady becomes true before MobileAds.initialize is called and goes back to false
            // only if that call throws.
            sdkReady = true
            MobileAds.initialize(context) { }
        }.onFailure {
            sdkReady = false
            Log.e(TAG, "AdMob SDK 初始化异常,广告禁用。", it)
        }
    }

    fun loadAppOpenAd() {
        if (!sdkReady) return
        if (APP_OPEN_AD_UNIT_ID.isBlank()) return
        // Allows at most one load in flight and one cached ad; showAppOpenAd empties the slot when
        // it uses an ad.
        if (appOpenLoading || appOpenAd != null) return
        // Set before the request so repeated calls during the load return early;
        // AppOpenLoadCallback clears it on either outcome.
        appOpenLoading = true
        AppOpenAd.load(
            context,
            APP_OPEN_AD_UNIT_ID,
            AdRequest.Builder().build(),
            AppOpenLoadCallback(this)
        )
    }

    fun loadRewardedAd(
        activity: Activity,
        placement: String,
        onUnlocked: () -> Unit,
        onResult: (Boolean) -> Unit
    ) {
        if (sdkReady && !REWARDED_AD_UNIT_ID.isBlank()) {
            // completed keeps onResult to a single call; unlocked becomes true only when
            // RewardedAdCallback sees the reward earned, so finishOnce then reports true.
            val completed = AtomicBoolean(false)
            val unlocked = Ref.BooleanRef()
            // Reports the result once, whether the ad failed or was closed.
            val finishOnce: () -> Unit = {
                if (completed.compareAndSet(false, true)) onResult(unlocked.element)
            }
            RewardedAd.load(
                context,
                REWARDED_AD_UNIT_ID,
                AdRequest.Builder().build(),
                RewardedAdCallback(
                    onFailure = finishOnce,
                    placement = placement,
                    activity = activity,
                    rewardHolder = unlocked,
                    onReward = onUnlocked
                )
            )
            return
        }
        // SDK not ready or blank unit ID: the result is false at once and onUnlocked is never
        // called.
        onResult(false)
    }

    companion object {
        private const val TAG = "AdMobAdManager"
        private const val ADMOB_APP_ID = "ca-app-pub-0000000000000000~0000000000"
        private const val APP_OPEN_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001"
        private const val REWARDED_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000002"

        @JvmStatic
        fun showAppOpenAd(
            alreadyShown: AtomicBoolean,
            manager: AdManager,
            onDismissed: () -> Unit,
            activity: Activity,
            ad: AppOpenAd
        ) {
            // The caller has already marked a show, so this ad is dropped: it is not cached and
            // onDismissed is not called.
            if (alreadyShown.get()) return
            // Another app-open ad is on screen, so this one is kept in an empty slot for later and
            // the caller moves on as if dismissed.
            if (manager.appOpenShowing) {
                if (manager.appOpenAd == null) manager.appOpenAd = ad
                onDismissed()
                return
            }
            // Emptying the slot lets loadAppOpenAd fetch a fresh ad; appOpenShowing is reset below
            // only if show throws.
            manager.appOpenAd = null
            manager.appOpenShowing = true
            ad.fullScreenContentCallback = AdShowCallbackTask(manager, 0, onDismissed)
            runCatching {
                ad.show(activity)
            }.onFailure {
                AppLog.log(TAG, "App Open show 异常: ${it.message}")
                manager.appOpenShowing = false
                onDismissed()
            }
        }
    }
}
