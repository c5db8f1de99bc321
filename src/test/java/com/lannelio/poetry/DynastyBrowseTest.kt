/*
 * Checks the dynasty browser's poem count and poets' life spans for the first dynasty shown and
 * again after choosing 宋.
 */
package com.lannelio.poetry

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DynastyBrowseTest : AppTest() {
    @Test
    fun aDynastyListsItsCountAndPoetsAndAnotherCanBeChosen() = withHome {
        tap("搜索")
        tap("朝代")
        see("共 8 首")
        see("王维 701–761")
        tap("宋")
        see("共 5 首")
        see("李清照 1084–1155")
    }
}
