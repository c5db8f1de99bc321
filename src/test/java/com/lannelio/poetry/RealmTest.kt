/*
 * Checks the 心象 tab: today's scenery with energy 2 / 2, wishes that each use one unit until the
 * quota message shows, the feedback report, the sign-in ask when signed out, and the Pro prompt of
 * the poem-heart report, which a server grant lifts.
 */
package com.lannelio.poetry

import app.poetry4.SignedInState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealmTest : AppTest() {
    @Test
    fun theRealmTabShowsTodaysSceneryItsSongAndTheEnergy() = withLogin {
        signInByPhone("13800138000")
        tap("心象")
        see("今日的精力")
        see("2 / 2")
        see("这里好像不对")
    }

    /**
     * Opens the wish sheet and asks for today's scene; each caller checks the outcome itself.
     */
    private fun wish() {
        tap("召唤诗景")
        tap("生成今日诗境")
    }

    @Test
    fun twoWishesEachMakeAnImageAndUseEnergyThenTheQuotaMessageShows() = withLogin {
        signInByPhone("13800138000")
        tap("心象")
        see("2 / 2")
        wish()
        see("已生成")
        see("1 / 2")
        wish()
        see("0 / 2")
        wish()
        // A third wish with the energy at 0 gets the quota message instead of an image.
        see("今天 Wish 的精力用完了,明天再来。")
    }

    @Test
    fun aFeedbackReportIsSent() = withLogin {
        signInByPhone("13800138000")
        tap("心象")
        see("2 / 2")
        tap("这里好像不对")
        tap("画面与诗不符")
        tap("下架并重写")
        see("已收到 · 我会把它下架并重写")
    }

    @Test
    fun signedOutAWishAsksToSignIn() = withHome {
        tap("心象")
        see("歌单")
        wish()
        see("登录后再召唤 Wish。")
    }

    @Test
    fun withoutProThePoemHeartReportShowsTheProPromptAndAGrantShowsTheWeeksReading() = withLogin { scenario ->
        signInByPhone("13800138000")
        tap("心象")
        see("2 / 2")
        // The report opens from the 我的 hub (MainNavAction 9); the scenery seen counts as read.
        tap("我的")
        tap("愿心报告")
        see("「你的诗心」是微诗 Pro 的功能。")
        // As a verified payment would: the user now holds pro.
        standIns.server.grant((scenario.auth().authStateFlow.value as SignedInState).userId, "pro")
        // Switching to 月 and back to 周 after the grant shows the week's report, whose 1 poem is
        // the scenery seen on 心象.
        tap("月")
        tap("周")
        see("这一周你读了 1 首诗")
        tap("追光纪")
        see("翻阅")
        tap("翻阅")
        see("这一周你读了 1 首诗")
    }
}
