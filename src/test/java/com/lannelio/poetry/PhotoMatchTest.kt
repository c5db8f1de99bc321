package com.lannelio.poetry

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import app.nav.DispatchAction
import app.poem.ui.PhotoMatchViewModel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhotoMatchTest : AppTest() {
    /** Taps 选择照片 and picks a photo in the picker the app opened. */
    private fun ActivityScenario<MainActivity>.pickPhoto() {
        tap("选择照片")
        compose.waitForIdle()
        onActivity { activity ->
            val shadow = shadowOf(activity)
            val request = shadow.nextStartedActivityForResult
            assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
            shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File("lake.png"))))
        }
    }

    /**
     * Picks photos until the gate shows: the day's free match (if this process's quota store still
     * has it) matches first, with its confidence.
     */
    private fun ActivityScenario<MainActivity>.pickPastTheFreeMatch() {
        pickPhoto()
        see("匹配度", "今天的免费次数已用完。")
        if (compose.onAllNodes(hasText("今天的免费次数已用完。")).fetchSemanticsNodes().isEmpty()) pickPhoto()
        see("今天的免费次数已用完。")
    }

    private fun see(vararg texts: String) = compose.waitUntil(10_000) {
        texts.any { compose.onAllNodes(hasText(it, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The photo match's view model, as its back stack entry holds it. */
    private fun ActivityScenario<MainActivity>.photoMatchViewModel(): PhotoMatchViewModel {
        var found: PhotoMatchViewModel? = null
        onActivity { activity ->
            val store = activity.viewModelStore
            val navStores = store.keys().map { store[it]!! }.first { it.javaClass.name == "androidx.navigation.NavControllerViewModel" }
            @Suppress("UNCHECKED_CAST")
            val stores = navStores.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navStores) as Map<String, ViewModelStore>
            found = stores.values.flatMap { s -> s.keys().map { s[it] } }.filterIsInstance<PhotoMatchViewModel>().first()
        }
        return found!!
    }

    @Test
    fun aPhotoPastTheDaysFreeMatchMeetsTheGateWhoseAdDoesNotFill() = withHome {
        tap("拍照寻诗")
        see("选一张照片，为它找到相配的诗")
        it.pickPastTheFreeMatch()
        tap("看广告再用一次")
        compose.waitForIdle()
        // No ad fills: the sheet stays, its button ready again.
        see("看广告再用一次")
    }

    @Test
    fun aGrantedRewardMatchesThePhotoPastTheGate() = withHome {
        tap("拍照寻诗")
        it.pickPastTheFreeMatch()
        val viewModel = it.photoMatchViewModel()
        val gate = viewModel.uiStateFlow.value.rewardGate!!
        // The rewarded ad's reward callback, as AdManager runs it when the user earns the reward.
        DispatchAction(viewModel, 5, gate)()
        // The reward's quota write and the search answer on the main looper, in real time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end && !(viewModel.uiStateFlow.value.rewardGate == null && !viewModel.uiStateFlow.value.isMatching)) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNull(viewModel.uiStateFlow.value.rewardGate)
        // The search ran (a refused or failed one toasts), and its poems show with their confidence.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(viewModel.uiStateFlow.value.candidateIds.size >= 2)
        see("匹配度 83%")
        // The day's one reward is used: the next photo meets the gate again.
        it.pickPhoto()
        see("今天的免费次数已用完。")
    }
}
