package com.lannelio.poetry

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import java.time.LocalDate
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : AppTest() {
    private fun issueRequests() = standIns.server.log.count { it.startsWith("POST /rest/v1/rpc/get_home_daily_issue -> 200") }

    @Test
    fun homeShowsTodaysIssueFromTheStandIn() = withHome {
        see("今日主题")
        // Today is taken in Shanghai time and shown as month and day, without zero padding.
        see(LocalDate.now(ZoneId.of("Asia/Shanghai")).let { "${it.monthValue}月${it.dayOfMonth}日" })
        assertEquals(1, issueRequests())
    }

    @Test
    fun todaysThemeShowsItsLinesItsPicksAndTheFeaturedPoet() = withHome {
        // The theme's reason and closing lines, its picks under 为你而读, then 今日诗人 at the end.
        see("今日诗报中最多的主题是")
        see("愿这些诗句陪你度过今天")
        see("为你而读")
        scrollTo("今日诗人")
        see("代表作")
    }

    @Test
    fun theBottomBarShowsOnHomeButNotOnTheLoginScreen() = withLogin {
        assertTrue(compose.onAllNodesWithText("首页").fetchSemanticsNodes().isEmpty())
        tap("暂不登录")
        see("首页")
    }

    @Test
    fun pullingDownLoadsTheIssueAgain() = withHome {
        see("今日主题")
        compose.onRoot().performTouchInput { swipeDown(startY = centerY / 2, endY = bottom) }
        // A second logged request within ten seconds shows that the swipe fetched the issue again.
        compose.waitUntil(10_000) { issueRequests() == 2 }
    }

    @Test
    fun pastIssuesPageToAnEarlierDate() = withHome {
        tap("往日诗报")
        // Past issues open on yesterday in Shanghai time, shown in ISO yyyy-MM-dd form.
        val yesterday = LocalDate.now(ZoneId.of("Asia/Shanghai")).minusDays(1)
        see(yesterday.toString())
        tap("前一天")
        see(yesterday.minusDays(1).toString())
    }

    @Test
    fun theTodayPicksDeckOpensOnTheIssuesPoemsAndCloses() = withHome {
        see("今日主题")
        tapUntil("今日精选", "微诗 · 今日精选")
        // The deck opens on the issue's lead poem, which the stand-in picks by the day.
        val issue = standIns.server.rpc.getValue("get_home_daily_issue")(JsonObject(emptyMap()), null)
        see(issue.jsonObject["hero"]!!.jsonObject["poem"]!!.jsonObject["title"]!!.jsonPrimitive.content)
        // While the deck is open, no text containing 今日主题 remains.
        assertTrue(compose.onAllNodesWithText("今日主题", substring = true).fetchSemanticsNodes().isEmpty())
        tapUntil("关闭今日精选", "今日主题")
    }

    @Test
    fun homeShowsItsErrorWhenTheBackendIsDown() = withLogin {
        // Stopping the server before leaving login makes the first home load fail.
        standIns.server.stop()
        tap("暂不登录")
        see("今日诗报加载失败")
        see("重新加载")
    }
}
