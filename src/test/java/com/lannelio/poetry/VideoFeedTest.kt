package com.lannelio.poetry

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VideoFeedTest : AppTest() {
    @Test
    fun theFeedsVideoButtonOpensTheVideoPostWithThePlayersState() = withLogin {
        signInByPhone("13800138013")
        tap("动态")
        // The caption shows the feed has loaded before the video button is looked for.
        see("月光如霜，思乡最浓。")
        tap("视频流播放")
        // post-1's video (the stand-in's one-second file, sound only) loops on the page's player.
        see("播放中")
    }
}
