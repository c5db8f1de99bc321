/*
 * Robolectric UI tests go from home through 搜索 into the 词牌 list. They check its featured tunes and
 * character-count groups, and that an empty list loads again when pulled down.
 */
package com.lannelio.poetry

import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import kotlinx.serialization.json.JsonArray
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
        see("95 字")
        see("忆江南")
    }

    @Test
    fun anEmptyCipaiListLoadsAgainWhenPulledDown() = withHome {
        val summaries = standIns.server.rpc.getValue("get_cipai_summaries")
        standIns.server.rpc["get_cipai_summaries"] = { _, _ -> JsonArray(emptyList()) }
        tap("搜索")
        tap("词牌")
        see("下拉刷新试试")
        standIns.server.rpc["get_cipai_summaries"] = summaries
        // Swiping from above centre to the bottom pulls the list down, which fetches the summaries
        // again from the restored handler.
        compose.onRoot().performTouchInput { swipeDown(startY = centerY / 2, endY = bottom) }
        see("忆江南")
    }
}
