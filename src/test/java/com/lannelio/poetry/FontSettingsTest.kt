package com.lannelio.poetry

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FontSettingsTest : AppTest() {
    /** The font scale the poem's title on its detail page is laid out at. */
    private fun titleFontScale(): Float {
        val results = mutableListOf<TextLayoutResult>()
        compose.onAllNodes(hasText("静夜思"))[0].performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(results) }
        return results.first().layoutInput.density.fontScale
    }

    @Test
    fun theFontAndSizeChosenShowOnAPoemsDetail() = withHome {
        tap("我的")
        tap("字体与版式")
        see("当前字号")
        see("100%")
        tap("系统字体")
        see("系统字体 · 100%")
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(1.2f) }
        see("系统字体 · 120%")
        openLink("poetryapp://poem/jing-ye-si").use {
            see("静夜思")
            compose.waitForIdle()
            assertEquals(1.2f, titleFontScale(), 0.01f)
        }
    }
}
