/*
 * Checks the first start without the AppTest base: the splash text 诗集 shows while the compose
 * clock is held, then onboarding's skip appears once the clock runs.
 */
package com.lannelio.poetry

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    /**
     * Order 0 makes StandIns the outer rule, so the backend and stores are ready before the
     * compose rule starts.
     */
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun firstStartShowsTheSplashThenOnboarding() {
        // With the clock stopped the splash can't move on, so its text is checked before any
        // animation advances.
        compose.mainClock.autoAdvance = false
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("诗集").assertExists()
            compose.mainClock.autoAdvance = true
            compose.waitUntil(5_000) { compose.onAllNodesWithText("点击跳过").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
