/*
 * Checks the poet relation graph in its list view, opened from a poet's page by deep link or from
 * search as the discovery graph: each relation shows its source, and tapping a poet opens that
 * poet's page.
 */
package com.lannelio.poetry

import androidx.compose.ui.test.hasText
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoetGraphTest : AppTest() {
    @Test
    fun thePoetsGraphListsTheirRelationsAndARelationOpensTheOtherPoet() {
        openLink("poetryapp://poet/li-bai").use {
            see("诗仙")
            tap("展开完整关系图谱")
            see("李白的关系图谱")
            see("● 交游")
            tap("看列表")
            // Two steps out: 王维's and 杜甫's ties to 苏轼 come in, 苏轼's to 李清照 doesn't.
            see("杜甫 — 苏轼 · 影响")
            assertTrue(compose.onAllNodes(hasText("苏轼 — 李清照 · 其他")).fetchSemanticsNodes().isEmpty())
            tap("王维 — 李白 · 同代")
            see("出处：二人同生于长安元年（701）")
            tap("王维")
            see("诗佛")
        }
    }

    @Test
    fun theSearchOpensTheDiscoveryGraph() = withHome {
        tap("搜索")
        tap("诗人图谱")
        see("● 其他")
        tap("看列表")
        // The tie left out of 李白's graph is listed here in the discovery graph, with its source.
        tap("苏轼 — 李清照 · 其他")
        see("出处：李清照《词论》")
        tap("李清照")
        see("婉约词派代表")
    }
}
