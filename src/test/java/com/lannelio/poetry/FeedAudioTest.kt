package com.lannelio.poetry

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedAudioTest : AppTest() {
    @Test
    fun tappingPlayPlaysThePostsAudioThroughThePlayer() = withLogin {
        signInByPhone("13800138013")
        tap("动态")
        // The first post must have loaded before its 播放 button can be tapped.
        see("月光如霜，思乡最浓。")
        tap("播放")
        // The stand-in's one-second tone is fetched, played and ends.
        see("朗读 · 已播完")
    }
}
