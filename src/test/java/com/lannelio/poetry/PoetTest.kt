package com.lannelio.poetry

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoetTest : AppTest() {
    @Test
    fun aFeaturedPoetOnHomeOpensTheirPageWithTheirPoems() = withHome {
        compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText("今日诗人"))
        see("今日诗人")
        tap("杜甫 712–770")
        see("字子美")
        see("代表作品")
        see("春夜喜雨")
        see("绝句·两个黄鹂鸣翠柳")
    }

    @Test
    fun theDeepLinkOpensThePoetAndAnIdNoPoetHasShowsTheError() {
        openLink("poetryapp://poet/li-bai").use {
            see("诗仙")
            see("静夜思")
            see("早发白帝城")
        }
        openLink("poetryapp://poet/me").use { see("诗人信息加载失败") }
    }
}
