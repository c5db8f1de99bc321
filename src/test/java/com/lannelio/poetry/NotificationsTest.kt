/*
 * Checks that the followed-updates switch and the digest hour chosen in 通知设置 survive a restart:
 * the test sets both, reopens the activity and reads them back.
 */
package com.lannelio.poetry

import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationsTest : AppTest() {
    @Test
    fun theDailyDigestSwitchedOnKeepsTheLastHourAfterARestart() = withHome { scenario ->
        tap("我的")
        tap("通知设置")
        see("08:00")
        tap("关注更新提醒")
        // Two hours are chosen in turn, 21:00 and then 07:00, so that after the restart only the
        // last one may show.
        tap("08:00")
        tap("21:00")
        tap("21:00")
        tap("07:00")
        see("07:00")
        scenario.reopen().use {
            tap("暂不登录")
            see("往日诗报")
            tap("我的")
            tap("通知设置")
            see("07:00")
            // onNode needs exactly one toggleable node here, the switch tapped above, and it has
            // to still be on after the restart.
            compose.onNode(isToggleable()).assertIsOn()
            assertTrue(compose.onAllNodes(hasText("21:00")).fetchSemanticsNodes().isEmpty())
        }
    }
}
