package com.lannelio.poetry

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.test.core.app.ActivityScenario
import app.paywall.CounterHolder
import app.ui7.AdBannerSection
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
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test
    fun everyAdLoadFailsQuietlyAndTheAppGoesOn() = ActivityScenario.launch(MainActivity::class.java).use { scenario ->
        // The app-open ad the start asks for doesn't fill, and the app goes on to onboarding.
        see("点击跳过")
        assertEquals(listOf("App Open 加载失败: 3 No fill."), logged("AdMobAdManager"))
        scenario.onActivity {
            assertFalse(it.adManager.appOpenLoading)
            assertFalse(it.adManager.appOpenShowing)
            assertNull(it.adManager.appOpenAd)
        }
        // A rewarded ad reports one result, not rewarded.
        val results = mutableListOf<Boolean>()
        scenario.onActivity { it.adManager.loadRewardedAd(it, "photo_match", { error("no reward without an ad") }, { ok -> results += ok }) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), results)
        assertEquals("Rewarded 加载失败(photo_match): 3 No fill.", logged("AdMobAdManager").last())
        // The banner loads, fails and goes, and no longer counts as shown.
        scenario.onActivity { it.setContent { AdBannerSection() } }
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
        assertEquals(listOf("AdMob banner 加载失败: 3 No fill."), logged("AdMobBanner"))
        assertEquals(0, CounterHolder.counter.value)
    }
}
