package com.lannelio.poetry

import androidx.compose.ui.test.onAllNodesWithText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {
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
        assertTrue(compose.onAllNodesWithText("杜甫", substring = true).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aWordNoneHasShowsTheEmptyState() = withHome {
        search("无此词")
        see("无搜索结果")
    }

    @Test
    fun aRecentSearchIsListedAgainAfterARestart() {
        val scenario = openLogin()
        tap("暂不登录")
        see("往日诗报")
        search("无此词")
        see("无搜索结果")
        scenario.reopen().use {
            tap("暂不登录")
            see("往日诗报")
            tap("搜索")
            // Only the stored recent search can bring the word back.
            see("无此词")
        }
    }
}
