package com.lannelio.poetry

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CipaiListTest : AppTest() {
    @Test
    fun theCipaiListShowsTheFeaturedTunesAndTheirCharCountGroups() = withHome {
        tap("搜索")
        tap("词牌")
        see("热门词牌")
        // A char-count group heading from the list.
        see("95 字")
        see("忆江南")
    }
}
