/*
 * Checks that the follow-update reminder keeps its on state and its chosen 21:00 hour after the AI
 * settings page is left and reopened.
 */
package com.lannelio.poetry

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AISettingsTest : AppTest() {
    @Test
    fun theReminderSwitchedOnAndItsHourAreKeptWhenThePageIsReopened() = withHome { scenario ->
        tap("我的")
        tap("AI 与模型管理")
        tap("关注更新提醒")
        tap("08:00")
        tap("21:00")
        // Back leaves the page, so the next tap reopens it with its stored values.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tap("AI 与模型管理")
        see("21:00")
        // The hour's menu opens only while the reminder is on.
        tap("21:00")
        see("23:00")
    }
}
