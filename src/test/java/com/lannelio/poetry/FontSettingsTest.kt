/*
 * Chooses the system font and a 120% size in the font settings. It then opens a poem by link and
 * checks that the poem's title and lines are laid out at that scale and in that family.
 */
package com.lannelio.poetry

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontFamily
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FontSettingsTest : AppTest() {
    /** How the text [text] on the poem's detail page is laid out. */
    private fun layoutOf(text: String): TextLayoutInput {
        val results = mutableListOf<TextLayoutResult>()
        // The action fills the list with the node's layout, whose input carries the density and
        // style used.
        compose.onAllNodes(hasText(text))[0].performSemanticsAction(SemanticsActions.GetTextLayoutResult) { it(results) }
        return results.first().layoutInput
    }

    @Test
    fun theFontAndSizeChosenShowOnAPoemsDetail() = withHome {
        tap("我的")
        tap("字体与版式")
        see("当前字号")
        see("100%")
        tap("系统字体")
        see("系统字体 · 100%")
        // Drives the size slider through its SetProgress action; 1.2f is the 120% shown next.
        compose.onNode(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)).performSemanticsAction(SemanticsActions.SetProgress) { it(1.2f) }
        see("系统字体 · 120%")
        openLink("poetryapp://poem/jing-ye-si").use {
            see("静夜思")
            // Waits for recomposition so that the layout reflects the stored settings.
            compose.waitForIdle()
            // The scale is read from the layout's density and must be within 0.01 of 1.2.
            assertEquals(1.2f, layoutOf("静夜思").density.fontScale, 0.01f)
            assertEquals(FontFamily.Default, layoutOf("静夜思").style.fontFamily)
            assertEquals(FontFamily.Default, layoutOf("床前明月光，疑是地上霜。").style.fontFamily)
        }
    }
}
