/*
 * Checks a tag's page, reached from a tag chip in search or by deep link: it counts the tag's
 * poems, lists them with their poets, and shows the empty state for a tag with no poems.
 */
package com.lannelio.poetry

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TagDetailTest : AppTest() {
    @Test
    fun aTagListsItsPoemsAndTheirPoets() = withHome {
        tap("搜索")
        tap("#思乡")
        see("主题 · 3 首")
        see("「思乡」代表作")
        see("李白 1")
        see("静夜思")
        see("水调歌头·明月几时有")
    }

    @Test
    fun aTagNoPoemHasShowsTheEmptyState() {
        // Launched straight from the deep link, with no login or home steps first.
        ActivityScenario.launch<MainActivity>(
            Intent(Intent.ACTION_VIEW, Uri.parse("poetryapp://tag/nosuchtag"), ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ).use {
            see("主题 · 0 首")
            see("暂无相关诗词")
        }
    }
}
