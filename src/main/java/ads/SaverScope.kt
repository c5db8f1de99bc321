package ads

import app.logging.AppLog
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen content callback whose kind selects the behaviour. Kind 0 serves an app-open ad:
 * owner is the AdManager and callback the onDismissed function. Any other kind serves a rewarded
 * ad: owner is the once-only failure function and callback the placement label.
 */
@Suppress("UNCHECKED_CAST")
class SaverScope(
    private val owner: Any,
    private val kind: Int,
    private val callback: Any
) : FullScreenContentCallback() {
    // The showing flag is cleared before the reload and the callback, both on this path and when
    // showing fails.
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                val manager = owner as AdManager
                manager.appOpenShowing = false
                manager.loadAppOpenAd()
                (callback as () -> Unit)()
            }
            else -> (owner as () -> Unit)()
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (kind) {
            0 -> {
                AppLog.log("AdMobAdManager", "App Open 展示失败: ${adError.code} ${adError.message}")
                val manager = owner as AdManager
                manager.appOpenShowing = false
                manager.loadAppOpenAd()
                (callback as () -> Unit)()
            }
            else -> {
                // In this branch callback must be a String, or the cast throws.
                AppLog.log("AdMobAdManager", "Rewarded 展示失败(${callback as String}): ${adError.code} ${adError.message}")
                (owner as () -> Unit)()
            }
        }
    }
}
