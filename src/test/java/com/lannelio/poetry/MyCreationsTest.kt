/*
 * Checks that a poem card saved from the poem's create deep link is listed under 我的 › 我的创作 on a
 * later launch, after signing in first so the save has an owner.
 */
package com.lannelio.poetry

import androidx.test.core.app.ActivityScenario
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyCreationsTest : AppTest() {
    @Test
    fun aSavedPoemCardIsListedUnderMyCreations() {
        withLogin { signInByPhone("13800138000") }
        openLink("poetryapp://poem/jing-ye-si/create").use {
            see("床前明月光，疑是地上霜。")
            tap("床前明月光，疑是地上霜。")
            tap("保存")
            Thread.sleep(2_000) // the save goes to the stand-in off the main thread
        }
        // A plain launch with no deep link, so the listing has to come from the stored card rather
        // than the closed screen's state.
        ActivityScenario.launch(MainActivity::class.java).use {
            see("往日诗报")
            tap("我的")
            see("我的创作")
            tap("我的创作")
            see("静夜思")
        }
    }
}
