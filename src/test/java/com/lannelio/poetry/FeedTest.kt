/*
 * Checks that the signed-in feed loads a second page on scroll, and that a like updates the post
 * and survives reopening the app.
 */
package com.lannelio.poetry

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedTest : AppTest() {
    @Test
    fun homeOpensTheFeedWhichPagesOn() = withLogin {
        signInByPhone("13800138012")
        tap("动态")
        see("月光如霜，思乡最浓。")
        // The fifth post comes with the second page.
        scrollTo("两个黄鹂，一行白鹭。")
    }

    @Test
    fun aLikeCountsOnThePostAndIsKeptAfterARestart() = withLogin {
        signInByPhone("13800138012")
        tap("动态")
        see("赞 0")
        tap("赞 0")
        see("已赞 1")
        // reopen launches a new activity in the same process, so the like must come back from
        // storage or the server.
        it.reopen().use {
            see("往日诗报")
            tap("动态")
            see("已赞 1")
        }
    }
}
