package com.lannelio.poetry

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoetTest : AppTest() {
    @Test
    fun aFeaturedPoetOnHomeOpensTheirPageWithTheirPoems() = withHome {
        // Today's featured poets depend on the date: the first one shown, "name birth–death", is tapped.
        // Home has settled once today's theme shows; the featured poets come after it.
        see("今日主题")
        scrollTo("今日诗人")
        compose.waitForIdle()
        // Matches lines like 王维 701–761: a name, a space, and two years joined by an en dash.
        val poetLine = Regex("""\S+ \d+–\d+""")
        val poet = compose.onAllNodes(SemanticsMatcher("poet line") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { poetLine.matches(it.text) }
        }).fetchSemanticsNodes().first().config[SemanticsProperties.Text].first().text
        scrollTo(poet)
        tapUntil(poet, "代表作品")
        // The years, without the name, also show on the poet's page.
        see(poet.substringAfter(" "))
    }

    @Test
    fun theDeepLinkOpensThePoetAndAnIdNoPoetHasShowsTheError() {
        openLink("poetryapp://poet/li-bai").use {
            see("诗仙")
            see("静夜思")
            see("早发白帝城")
        }
        // An id no poet has shows the error rather than an empty page.
        openLink("poetryapp://poet/me").use { see("诗人信息加载失败") }
    }
}
