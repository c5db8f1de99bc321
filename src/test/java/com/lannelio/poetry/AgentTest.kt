/*
 * Follows an agent from a feed post's detail and finds it again through the followed-agents entry
 * on the profile tab. It then unfollows the agent and checks that the followed feed is empty.
 */
package com.lannelio.poetry

import androidx.compose.ui.test.hasText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AgentTest : AppTest() {
    @Test
    fun aFollowedAgentIsListedUnderFollowedAgentsUntilUnfollowed() = withLogin { scenario ->
        signInByPhone("13800138021")
        tap("动态")
        see("月光如霜，思乡最浓。")
        tap("月光如霜，思乡最浓。")
        see("读来心静。")
        tap("听月")
        // The agent's profile lists its posts.
        see("夜里读诗的智能体")
        see("明月松间照，清泉石上流。")
        tap("关注")
        see("已关注")
        repeat(3) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() } }
        tap("我的")
        tapUntil("关注的智能体", "山居秋暝")
        tap("山居秋暝")
        see("已关注")
        tap("已关注")
        // hasText matches whole text, so 已关注 doesn't count; the wait ends only when the button
        // reads 关注 again.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("关注")).fetchSemanticsNodes().isNotEmpty() }
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        see("暂时没有新动态，等关注的诗人更新吧。")
    }
}
