package com.lannelio.poetry

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performSemanticsAction
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoetryMapTest : AppTest() {
    @Test
    fun theMapListsPlacesAPlacesPoemsAndAPoetsRoute() = withHome {
        tap("搜索")
        tap("诗词地图")
        see("10 处")
        // The first place by name is chosen and its poems load.
        see("密州 · 今 诸城市")
        see("水调歌头·明月几时有")
        tap("成都")
        see("春夜喜雨")
        see("上元二年春居成都草堂")
        // A place with no poems says so; the first route poet's stops follow in order.
        tap("江油")
        see("此地暂无收录诗词")
        see("少年读书于青莲乡匡山")
        tap("苏轼")
        see("通判杭州")
    }

    @Test
    fun aDynastyChosenAfterAPlaceShowsOnlyThatDynastysPoemsThere() = withHome {
        tap("搜索")
        tap("诗词地图")
        see("10 处")
        tap("庐山")
        see("题西林壁")
        see("望庐山瀑布")
        // The place's poems are fetched again for 唐: 苏轼's poem there goes, 李白's stays.
        compose.onAllNodesWithText("唐")[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("题西林壁").fetchSemanticsNodes().isEmpty() }
        see("日照香炉生紫烟")
    }

    @Test
    fun aDynastyChosenWhileAKindHasNoPlacesKeepsTheMapOpen() = withHome {
        tap("搜索")
        tap("诗词地图")
        see("10 处")
        // No place is a river: the places of 唐 come in with none of that kind to choose.
        compose.onAllNodesWithText("江河")[0].performSemanticsAction(SemanticsActions.OnClick)
        see("0 处")
        compose.onAllNodesWithText("唐")[0].performSemanticsAction(SemanticsActions.OnClick)
        compose.waitUntil(10_000) { standIns.server.log.any { it.startsWith("GET /rest/v1/places?") && "dynasties" in it } }
        Thread.sleep(300)
        compose.waitForIdle()
        // Every kind again: the seven places of 唐.
        compose.onAllNodesWithText("全部")[1].performSemanticsAction(SemanticsActions.OnClick)
        see("7 处")
    }
}
