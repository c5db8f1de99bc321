/*
 * Opens a cipai's detail from the search tab's list, and from a custom-scheme link and an https
 * link; one linked tune has no poems.
 */
package com.lannelio.poetry

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CipaiDetailTest : AppTest() {
    @Test
    fun aCipaiOnTheListOpensItsDetailWithItsPoems() = withHome {
        tap("搜索")
        tap("词牌")
        see("热门词牌")
        tap("如梦令")
        see("来源：后唐庄宗自度曲，原名《忆仙姿》")
        see("1 首")
        see("—— 李清照")
    }

    @Test
    fun theDeepLinkOpensTheCipaiAndATuneWithNoPoemsShowsTheEmptyState() {
        // use closes each scenario before the next link starts its own task.
        openLink("poetryapp://cipai/%E6%B0%B4%E8%B0%83%E6%AD%8C%E5%A4%B4").use {
            see("名家：苏轼")
            see("水调歌头·明月几时有")
        }
        openLink("https://poetry.example/cipai/%E5%BF%86%E6%B1%9F%E5%8D%97").use {
            see("0 首")
            see("暂无词作")
        }
    }
}
