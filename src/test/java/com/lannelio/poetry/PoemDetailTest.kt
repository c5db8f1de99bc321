/*
 * Robolectric UI tests for the poem detail screen, reached from home or through the poetryapp deep
 * link held in link. They cover opening a poem, switching between the notes and translation tabs,
 * following a related poem, the card on the create screen, and the bookmark flow. The bookmark
 * tests that need a session call signIn before openLink. These tests drain the main looper so that
 * posted work runs before the next screen opens or before a check is made.
 */
package com.lannelio.poetry

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.findDataDir

@RunWith(RobolectricTestRunner::class)
class PoemDetailTest : AppTest() {
    private val link = "poetryapp://poem/jing-ye-si"

    /**
     * Waits up to 10 seconds for a node with this content description, because the bookmark button
     * shows its state through a description rather than through text.
     */
    private fun seeLabel(label: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription(label)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Checks right away without waiting, and is true when at least one node has exactly this text.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun signIn() {
        openLogin().use { signInByPhone("13800138000") }
        // Runs the tasks still queued on the main looper after the login screen closes, before the
        // caller opens the next screen.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPoemOnHomeOpensItsDetail() = withLogin {
        signInByPhone("13800138000")
        // Home has settled once today's theme shows.
        see("今日主题")
        // Titles are read from the poems.json data file, so the test follows whichever poem home
        // happens to show instead of a fixed one.
        val poems = Json.parseToJsonElement(File(findDataDir(), "poems.json").readText()).jsonArray.map { it.jsonObject }
        compose.waitUntil(10_000) { poems.any { shown(it["title"]!!.jsonPrimitive.content) } }
        // Run after the wait, so at least one title is shown and first cannot throw.
        val poem = poems.first { shown(it["title"]!!.jsonPrimitive.content) }
        tap(poem["title"]!!.jsonPrimitive.content)
        see("题解")
        // The poem's last paragraph shows that the detail page holds the full text.
        see(poem["paragraphs"]!!.jsonArray.last().jsonPrimitive.content)
    }

    @Test
    fun theLinkOpensThePoemWithItsNotesAndARelatedPoemOpensItsOwn() = openLink(link).use {
        see("床前明月光，疑是地上霜。")
        tap("注释")
        see("床：井栏，一说指坐卧的床。")
        tap("译文")
        see("明亮的月光洒在床前，像是地上结了一层霜。")
        // 早发白帝城 is by the same poet; its second line shows only on its own detail.
        see("早发白帝城")
        // Swipes the first scrollable node up twice so that the related poem can be tapped.
        repeat(2) { compose.onAllNodes(hasScrollToNodeAction())[0].performTouchInput { swipeUp() } }
        tap("早发白帝城")
        see("两岸猿声啼不住，轻舟已过万重山。")
    }

    @Test
    fun aBookmarkedPoemIsStillBookmarkedAfterARestart() {
        signIn()
        openLink(link).use {
            see("床前明月光，疑是地上霜。")
            tap("收藏")
            seeLabel("已收藏")
            // The bookmark is kept on the device once the library file holds the bookmarks; the
            // backend's answer is taken in on the main looper as it comes.
            val file = File(ApplicationProvider.getApplicationContext<Context>().filesDir, "datastore/library_store.preferences_pb")
            compose.waitUntil(10_000) {
                // Idling on each poll lets the backend's reply run, so the store can be written
                // while the wait goes on.
                shadowOf(Looper.getMainLooper()).idle()
                file.exists() && "bookmarked_poem_ids" in file.readText()
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        // Reopening the link stands for the restart, and the label must then come from the stored
        // bookmark.
        openLink(link).use { seeLabel("已收藏") }
    }

    @Test
    fun aBookmarkThatTheBackendNeverTakesIsUndone() {
        signIn()
        openLink(link).use {
            see("床前明月光，疑是地上霜。")
            // The backend can't be reached: once the failed call is back, the bookmark is undone.
            standIns.server.stop()
            tap("收藏")
            // Gives the failed call time to return before idle runs its result on the main looper.
            Thread.sleep(1_000)
            shadowOf(Looper.getMainLooper()).idle()
            seeLabel("收藏")
            assertTrue(compose.onAllNodes(hasContentDescription("已收藏")).fetchSemanticsNodes().isEmpty())
        }
    }

    @Test
    fun aGuestWhoBookmarksIsAskedToSignIn() = openLink(link).use {
        see("床前明月光，疑是地上霜。")
        tap("收藏")
        compose.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "登录后即可收藏" }
        seeLabel("收藏")
        // The server log has no bookmarks request, so a guest's tap never reaches the backend.
        assertTrue(standIns.server.log.none { it.contains("/rest/v1/bookmarks") })
    }

    @Test
    fun thePoemCardShowsTheChosenLinesOfThePoem() = openLink("$link/create").use {
        see("诗歌创作")
        see("唐 · 李白")
        val line = "床前明月光，疑是地上霜。"
        // Every line starts chosen: it shows on the card and in the choice below it.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(line).fetchSemanticsNodes().size == 2 }
        // Index 1 is the choice below the card. Clicking it unchooses the line, so only one copy
        // of the text should remain.
        compose.onAllNodesWithText(line)[1].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(line).fetchSemanticsNodes().size == 1 }
        // The other line stays chosen, so its text still appears twice.
        assertEquals(2, compose.onAllNodesWithText("举头望明月，低头思故乡。").fetchSemanticsNodes().size)
    }
}
