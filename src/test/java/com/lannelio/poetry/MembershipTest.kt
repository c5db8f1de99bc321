package com.lannelio.poetry

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.paywall.CounterHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import stub.wechat.WeChatStandIn

@RunWith(RobolectricTestRunner::class)
class MembershipTest : AppTest() {
    /** Opens the app at the membership deep link, as a link from outside opens it. */
    private fun openMembership(): ActivityScenario<MainActivity> = ActivityScenario.launch<MainActivity>(
        Intent(Intent.ACTION_VIEW, Uri.parse("poetryapp://membership"), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
    ).also { see("Pro 全功能") }

    /** Signs [phone] in through the app's AuthRepository, with the code the stand-in "sent". */
    private fun ActivityScenario<MainActivity>.signIn(phone: String) = runBlocking {
        // The code is sent first, so the server has one to hand back.
        auth().sendPhoneOtp(phone).getOrThrow()
        // The server keys codes by the number with 86 in front, for example 8613800138000.
        auth().verifyPhoneOtp(phone, standIns.server.lastCode("86$phone")!!).getOrThrow()
    }

    /**
     * Counts every log line that contains path, so a bare fragment matches any method and status.
     */
    private fun requests(path: String) = standIns.server.log.count { path in it }

    @Test
    fun theDeepLinkShowsBothProductsAndASignedOutBuyIsAskedToSignInFirst() = openMembership().use {
        see("尚未开通会员")
        see("去广告")
        see("¥19.9 购买")
        see("¥99 购买")
        tap("¥19.9 购买")
        see("请先登录")
        // The sign-in check comes before the order: none was made.
        assertEquals(0, requests("create-order"))
    }

    @Test
    fun aSignedInBuyReachesWeChatWhichAnswersUnpaidAndNothingIsGranted() = openMembership().use { scenario ->
        scenario.signIn("13800138000")
        tap("¥99 购买")
        see("已取消支付")
        assertEquals(1, requests("POST /api/v1/iap/wechat/create-order -> 200"))
        // Without a paid answer, the app never asks the backend to verify.
        assertEquals(0, requests("iap/wechat/verify"))
        tap("恢复购买")
        see("没有可恢复的购买")
        see("尚未开通会员")
    }

    @Test
    fun aPaidPurchaseIsVerifiedSyncedTurnsTheAdsOffAndPassesTheProPrompt() {
        val scenario = openMembership()
        scenario.signIn("13900139000")
        // The user pays in WeChat: WeChat's server tells the backend, which marks the order paid.
        val paid = mutableListOf<String>()
        // The payer gets the prepay id from the order, and markPaid has to find that order.
        WeChatStandIn.payer = { prepayId -> paid += prepayId; assertTrue(standIns.server.markPaid(prepayId)) }
        tap("¥19.9 购买")
        see("购买成功")
        see("你已去除广告")
        // Exactly one order was paid, so the buy ran once.
        assertEquals(1, paid.size)
        assertEquals(1, requests("POST /api/v1/iap/wechat/verify -> 200"))
        // Pro is still for sale, and is bought the same way; it covers both products.
        WeChatStandIn.payer = { prepayId -> standIns.server.markPaid(prepayId) }
        tap("¥99 购买")
        see("你已是微诗 Pro 会员")
        scenario.onActivity {
            assertTrue(it.entitlementRepository.proState.value)
            assertTrue(it.entitlementRepository.adFreeState.value)
        }
        // The ads are off: on the next start neither the app-open ad nor Home's banner is asked for.
        val adLogs = ShadowLog.getLogsForTag("AdMobAdManager").size
        scenario.reopen().use {
            see("点击跳过")
            tap("点击跳过")
            see("往日诗报")
            // Queued main-looper work runs first, so any ad request would have logged before the
            // checks below.
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
            assertEquals(adLogs, ShadowLog.getLogsForTag("AdMobAdManager").size)
            assertTrue(ShadowLog.getLogsForTag("AdMobBanner").isEmpty())
            assertEquals(0, CounterHolder.counter.value)
            // Pro's prompt elsewhere is passed: the poem-heart report shows the week's reading.
            // The scenery seen on 心象 counts as read; the report opens from the 我的 hub.
            tap("心象")
            see("这里好像不对")
            tap("我的")
            see("愿心报告")
            tap("愿心报告")
            see("这一周你读了")
            assertTrue(compose.onAllNodesWithText("「你的诗心」是微诗 Pro 的功能。").fetchSemanticsNodes().isEmpty())
        }
    }
}
