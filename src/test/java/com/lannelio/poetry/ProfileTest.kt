package com.lannelio.poetry

import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {
    @Test
    fun signedInTheProfileTabShowsTheUserAndTheirCounts() = withLogin {
        signInByPhone("13800138000")
        tap("我的")
        see("@8613800138000")
        see("诗龄 1 天  ·  读诗 0 首")
        see("收藏")
        see("历史")
    }

    @Test
    fun signedOutTheProfileTabShowsTheLoginPromptWhichOpensLogin() = withHome {
        tap("我的")
        see("登录后同步你的诗境")
        see("未登录")
        tap("立即登录")
        see("登录 / 注册")
    }

    @Test
    fun signingOutReturnsToTheSignedOutHub() = withLogin { scenario ->
        signInByPhone("13800138000")
        tap("我的")
        see("@8613800138000")
        // As the Settings page's sign-out row does (SettingsCoroutine's last case).
        runBlocking { scenario.auth().signOut() }
        see("登录后同步你的诗境")
    }
}
