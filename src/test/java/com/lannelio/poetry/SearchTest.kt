package com.lannelio.poetry

import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {
    /**
     * Waits for the search page's hint before typing into the field that hint marks.
     */
    private fun search(word: String) {
        tap("搜索")
        see("找一首诗，或一种心情")
        type("找一首诗", word)
    }

    @Test
    fun aSharedWordFindsThePoetsAndPoemsThatHaveIt() = withHome {
        search("李")
        see("李清照 1084–1155")
        see("早发白帝城")
        // Only matches should show: no node, even as part of its text, holds 杜甫, whose name lacks
        // 李.
        assertTrue(compose.onAllNodesWithText("杜甫", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aWordNoneHasShowsTheEmptyState() = withHome {
        search("无此词")
        see("无搜索结果")
    }

    @Test
    fun aWordOnAnyLineOfAPoemFindsIt() = withHome {
        search("月")
        see("静夜思")
        // 月 is on the first line of 静夜思 and 水调歌头, on a later one of the others.
        for (title in listOf("水调歌头·明月几时有", "春望", "山居秋暝", "一剪梅·红藕香残玉簟秋")) {
            // The results list scrolls to a poem below the screen; a list that fits shows them all.
            runCatching { compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(title)) }
            see(title)
        }
    }

    @Test
    fun aRecentSearchIsListedAgainAfterARestart() {
        val scenario = openLogin()
        tap("暂不登录")
        see("往日诗报")
        search("无此词")
        see("无搜索结果")
        // The restarted app keeps its stored data and passes through login again before home.
        scenario.reopen().use {
            tap("暂不登录")
            see("往日诗报")
            tap("搜索")
            // Only the stored recent search can bring the word back.
            see("无此词")
        }
    }
}
