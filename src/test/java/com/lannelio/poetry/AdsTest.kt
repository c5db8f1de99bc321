package com.lannelio.poetry

import android.os.Looper
import app.paywall.CounterHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest : AppTest() {
    /**
     * Messages Robolectric's ShadowLog caught under [tag], in order.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun everyAdLoadFailsQuietlyAndTheAppGoesOn() = withHome { scenario ->
        // The app-open ad the start asks for doesn't fill, and the app went on to Home, where the
        // banner above the tab bar loaded, didn't fill and went, and no longer counts as shown.
        assertEquals(listOf("App Open 预加载失败: 3 No fill."), logged("AdMobAdManager"))
        scenario.onActivity {
            assertFalse(it.adManager.appOpenLoading)
            assertFalse(it.adManager.appOpenShowing)
            assertNull(it.adManager.appOpenAd)
        }
        // Both the looper and compose must go idle, so the banner's load ends before its log is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
        assertEquals(listOf("AdMob banner 加载失败: 3 No fill."), logged("AdMobBanner"))
        assertEquals(0, CounterHolder.counter.value)
        see("往日诗报")
        // A rewarded ad reports one result, not rewarded.
        val results = mutableListOf<Boolean>()
        // The reward callback fails the test if it is ever called; the result callback records
        // each report.
        scenario.onActivity { it.adManager.loadRewardedAd(it, "photo_match", { error("no reward without an ad") }, { ok -> results += ok }) }
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one report, false.
        assertEquals(listOf(false), results)
        // last(), because this log also holds the earlier app-open failure.
        assertEquals("Rewarded 加载失败(photo_match): 3 No fill.", logged("AdMobAdManager").last())
    }
}
