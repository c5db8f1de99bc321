/*
 * Tests poem collections reached from a poem's detail page. Two named collections are made, the
 * poem is bookmarked into one, and the counts and listing are checked. A blank name keeps saving
 * disabled and sends nothing. openCollections sets up the signed-in account and the poem page;
 * create makes one collection through its sheet.
 */
package com.lannelio.poetry

import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CollectionsTest : AppTest() {
    /** Signs in, then opens 静夜思 from its link and its collections from there. */
    private fun openCollections(block: (ActivityScenario<MainActivity>) -> Unit) {
        // The session is made in its own scenario, which closes before the link opens the poem.
        openLogin().use { signInByPhone("13800138000") }
        // Idling lets the closed activity's work finish before the next launch.
        shadowOf(Looper.getMainLooper()).idle()
        openLink("poetryapp://poem/jing-ye-si").use { scenario ->
            see("床前明月光，疑是地上霜。")
            tap("我的诗集")
            see("还没有诗集")
            block(scenario)
        }
    }

    private fun create(name: String) {
        tap("新建诗集")
        see("公开诗集")
        type("诗集名称", name)
        tap("保存")
        // The sheet closes once the collection is stored, and the list shows it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("公开诗集").fetchSemanticsNodes().isEmpty() }
        see(name)
    }

    @Test
    fun twoCollectionsAreMadeAndAPoemAddedToOneIsListedInIt() = openCollections { scenario ->
        create("月夜")
        create("山水")
        // Back leaves the collections list for the poem's detail.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        see("题解")
        tap("收藏到诗集")
        see("0 个收藏")
        tap("月夜")
        // Waits for the bookmark request in the server log, so the counts shown next include it.
        compose.waitUntil(10_000) { standIns.server.log.any { it.startsWith("POST /rest/v1/bookmarks") } }
        tap("我的诗集")
        // One collection now counts the poem and the other still counts none.
        see("1 个收藏")
        see("0 个收藏")
        tap("月夜")
        see("李白 · 唐")
    }

    @Test
    fun aCollectionWithoutANameCannotBeSaved() = openCollections {
        tap("新建诗集")
        see("公开诗集")
        compose.onNodeWithText("保存").assertIsNotEnabled()
        // A name of spaces only counts as blank, so saving stays disabled.
        type("诗集名称", "   ")
        compose.onNodeWithText("保存").assertIsNotEnabled()
        assertTrue(standIns.server.log.none { it.startsWith("POST /rest/v1/collections") })
    }
}
