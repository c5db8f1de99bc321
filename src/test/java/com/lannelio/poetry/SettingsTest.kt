/*
 * Checks that the appearance chosen in 设置 outlives a restart, and that replaying onboarding from
 * settings and skipping it returns to 设置 with the same choice.
 */
package com.lannelio.poetry

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTest() {
    @Test
    fun theThemeChosenIsKeptAfterARestartAndTheOnboardingReplayReturnsToSettings() = withLogin { scenario ->
        signInByPhone("13800138000")
        tap("我的")
        tap("设置")
        see("外观:跟随系统")
        tap("外观")
        see("外观:浅色")
        scenario.reopen().use {
            see("往日诗报")
            tap("我的")
            tap("设置")
            see("外观:浅色")
            tap("重看引导")
            tap("点击跳过")
            see("外观:浅色")
        }
    }
}
