/*
 * Checks a feed post's detail screen, opened from 动态 or by deep link: it lists the comments, keeps
 * 发送 disabled while the box is empty, and a sent comment raises the count.
 */
package com.lannelio.poetry

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostDetailTest : AppTest() {
    @Test
    fun theFeedsPostListsItsCommentsAndTakesANewOne() = withLogin {
        signInByPhone("13800138013")
        tap("动态")
        see("月光如霜，思乡最浓。")
        tap("月光如霜，思乡最浓。")
        see("读来心静。")
        // An empty comment can't be sent.
        compose.onNode(hasText("发送")).assertIsNotEnabled()
        type("写下你的评论", "好诗")
        tap("发送")
        // After sending, the count reads 2, one more than the single comment the post already
        // showed.
        see("评论 2")
        see("好诗")
    }

    @Test
    fun theDeepLinkOpensThatPost() {
        openLink("poetryapp://post/post-2").use {
            see("飞流直下，气象万千。")
        }
    }
}
