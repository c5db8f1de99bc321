/*
 * Checks the 我的 hub signed in and signed out: the user's handle and counts, the login prompt and
 * its way to login, signing out from 设置, and a poem read and bookmarked from search listed under
 * 历史 and 收藏.
 */
package com.lannelio.poetry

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
        // A new account shows 1 day and 0 poems read; the last test reads one poem and then
        // expects 1.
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
    fun signingOutReturnsToTheSignedOutHub() = withLogin {
        signInByPhone("13800138000")
        tap("我的")
        see("@8613800138000")
        tapUntil("设置", "退出登录")
        tap("退出登录")
        see("登录后同步你的诗境")
    }

    @Test
    fun aPoemReadAndBookmarkedIsListedUnderHistoryAndBookmarks() = withLogin { scenario ->
        signInByPhone("13800138000")
        tap("搜索")
        type("找一首诗", "静夜思")
        see("李白 · 唐")
        tapUntil("李白 · 唐", "题解")
        tap("收藏")
        see("已收藏")
        // Back is pressed twice to leave the poem and the search before the 我的 tab is tapped.
        repeat(2) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
        tap("我的")
        see("读诗 1 首")
        tap("历史")
        see("阅读历史")
        see("静夜思")
        tap("返回")
        tap("收藏")
        see("我的收藏")
        see("床前明月光，疑是地上霜。")
    }
}
