package app.paywall

import android.content.Context
import androidx.compose.runtime.MutableState
import ads.AdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * kind 0 builds a banner view from a Context; kind 1 (a byte-sink writer of library code) stands in
 * AdBannerFactory.library.kt.
 */
internal class AdBannerFactory private constructor(val kind: Int, val widthDp: Int, val context: Any?) : (Context) -> AdView {
    constructor(adManager: AdManager, widthDp: Int, context: MutableState<Boolean>) : this(0, widthDp, context) {    }
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Context): AdView = run { val contextState = context as MutableState<Boolean>
                run { val x_ctx = arg
                    val adView = AdView(x_ctx)
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                    // The anchored adaptive size for widthDp: its height scales with the width and
                    // is capped by the screen height (the SDK works it out).
                    val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(x_ctx, widthDp)
                    adView.setAdSize(adSize)
                    // The listener writes load state into the shared state holder.
                    adView.setAdListener(AdMobBannerListener(contextState))
                    val adRequest = AdRequest.Builder()
                    adView.loadAd(adRequest.build())
                    adView } }
}
