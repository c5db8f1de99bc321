package app.paywall

import android.content.Context
import android.util.DisplayMetrics
import ads.AdManager
import bb.AdsRuntime
import bi.ByteSink
import com.google.android.gms.internal.ads.bq0
import io.ktor.websocket.RawWebSocketCommonKt
import m1.RequestBuilder
import r0.MutableValueState
import ra.AdRequestConfig
import ra.BannerAdView
import ra.BannerSize
import ra.BaseBannerView

/**
 * kind 0 builds a banner view from a Context; kind 1 writes a byte array through the held sink
 * using widthDp.
 */
internal class AdBannerFactory private constructor(val kind: Int, val widthDp: Int, val context: Any?) : (Any?) -> Any? {
    constructor(adManager: AdManager, widthDp: Int, context: MutableValueState) : this(0, widthDp, context) {    }
    constructor(sink: ByteSink, widthDp: Int) : this(1, widthDp, sink) {    }
    override fun invoke(arg: Any?): Any? = when(kind) {
        0 -> run { val contextState = context as MutableValueState
                run { val x_ctx = arg as Context
                    val adView: BaseBannerView = BannerAdView(x_ctx)
                    adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
                    val unusedSize = BannerSize.STANDARD
                    val unusedRuntime: bq0 = AdsRuntime.instance
                    val ctx = (if (x_ctx.applicationContext != null) x_ctx.applicationContext else x_ctx)
                    val rsrc10 = ctx.resources
                    val dpi10 : Int
                    val metrics10 :DisplayMetrics? = rsrc10?.displayMetrics
                    // Missing resources, metrics or configuration mark the screen height unknown,
                    // giving an invalid size.
                    if (rsrc10 == null || metrics10 == null || rsrc10.configuration == null) {
                        dpi10 = -1
                    } else {
                        // Screen height in dp, e.g. 2400px at density 3.0 gives 800.
                        dpi10 = Math.round(metrics10.heightPixels / metrics10.density)
                    }
                    val adSize = if (dpi10 == -1) BannerSize.INVALID
                    else {
                        // Banner height is capped at 15% of screen height and never over 90; for
                        // 800dp this is min(90, 120) = 90.
                        val maxHeight = Math.min(90, Math.round(dpi10 * 0.15f))
                        // Height scales with width per band, then is clamped to the cap and
                        // floored at 50. E.g. width 360: round(360/320*50)=56; width 700:
                        // round(700/728*90)=87.
                        BannerSize(
                            widthDp, Math.max(
                                Math.min(
                                    if (widthDp > 655) Math.round((widthDp / 728.0f) * 90f)
                                    else if (widthDp > 632) 81
                                    else if (widthDp > 526) Math.round((widthDp / 468.0f) * 60f)
                                    else if (widthDp > 432) 68
                                    else Math.round((widthDp / 320.0f) * 50f), maxHeight
                                ), 50
                            )
                        )
                    }

                    // Marked adaptive before being applied to the view.
                    adSize.adaptive = true
                    adView.setAdSize(adSize)
                    // The listener writes load state into the shared state holder.
                    adView.setAdListener(BannerStateListener(contextState))
                    val adRequest = RequestBuilder(9)
                    adView.loadAd(AdRequestConfig(adRequest))
                    adView } }
        else -> run { val context = arg as ByteArray
                RawWebSocketCommonKt.a(widthDp, this.context as ByteSink, context) }
    }
}
