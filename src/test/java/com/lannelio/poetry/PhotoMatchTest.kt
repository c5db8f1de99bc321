package com.lannelio.poetry

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.provider.MediaStore
import androidx.test.core.app.ApplicationProvider
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import app.nav.DispatchAction
import app.poem.ui.PhotoMatchViewModel
import app.poetry4.SignedInState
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
            // The app must have opened a GET_CONTENT picker; lake.png is the answer handed back.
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
        // Either text can come first, depending on whether this process's quota store still has
        // the day's free match.
        see("匹配度", "今天的免费次数已用完。")
        // If the first pick matched, a second pick reaches the gate.
        if (compose.onAllNodes(hasText("今天的免费次数已用完。")).fetchSemanticsNodes().isEmpty()) pickPhoto()
        see("今天的免费次数已用完。")
    }

    /**
     * In this class, see waits up to 10 seconds for any one of the texts, matched as a substring.
     */
    private fun see(vararg texts: String) = compose.waitUntil(10_000) {
        texts.any { compose.onAllNodes(hasText(it, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The photo match's view model, as its back stack entry holds it. */
    private fun ActivityScenario<MainActivity>.photoMatchViewModel(): PhotoMatchViewModel {
        var found: PhotoMatchViewModel? = null
        onActivity { activity ->
            val store = activity.viewModelStore
            // NavControllerViewModel holds one ViewModelStore per back stack entry, and it is
            // found by class name.
            val navStores = store.keys().map { store[it]!! }.first { it.javaClass.name == "androidx.navigation.NavControllerViewModel" }
            @Suppress("UNCHECKED_CAST")
            val stores = navStores.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(navStores) as Map<String, ViewModelStore>
            found = stores.values.flatMap { s -> s.keys().map { s[it] } }.filterIsInstance<PhotoMatchViewModel>().first()
        }
        // onActivity runs synchronously, so found is set by this point.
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
    fun theCardOfAPhotoDrawsBeforeAnyPoemAndWithProItsOwnMatchPutsThePoemsOnIt() = withLogin { login ->
        signInByPhone("13800138000")
        tap("拍照寻诗")
        login.pickPastTheFreeMatch()
        tap("稍后再说")
        // 生成诗卡 opens the card with the photo and no poem yet; its own match meets the gate.
        tap("生成诗卡")
        see("看广告再用一次")
        tap("稍后再说")
        see("更换照片")
        assertTrue(compose.onAllNodes(hasText("看广告再用一次")).fetchSemanticsNodes().isEmpty())
        // As a verified payment would: the user holds pro from the app's next start.
        standIns.server.grant((login.auth().authStateFlow.value as SignedInState).userId, "pro")
        login.reopen().use {
            see("往日诗报")
            tap("拍照寻诗")
            it.pickPhoto()
            tap("生成诗卡")
            see("静夜思 · 李白")
            see("水调歌头·明月几时有")
        }
    }

    @Test
    fun aGrantedRewardMatchesThePhotoPastTheGate() = withHome {
        tap("拍照寻诗")
        it.pickPastTheFreeMatch()
        val viewModel = it.photoMatchViewModel()
        // The gate is set once the free match is used up.
        val gate = viewModel.uiStateFlow.value.rewardGate!!
        // The rewarded ad's reward callback, as AdManager runs it when the user earns the reward.
        DispatchAction(viewModel, 5, gate)()
        // The reward's quota write and the search answer on the main looper, in real time.
        val end = System.currentTimeMillis() + 10_000
        // Loop until the gate clears and no match is running, or until 10 seconds pass; each pass
        // runs queued main-looper work.
        while (System.currentTimeMillis() < end && !(viewModel.uiStateFlow.value.rewardGate == null && !viewModel.uiStateFlow.value.isMatching)) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The check comes after the loop because the loop can also end on timeout.
        assertNull(viewModel.uiStateFlow.value.rewardGate)
        // The search ran (a refused or failed one toasts), and its poems show with their confidence.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(viewModel.uiStateFlow.value.candidateIds.size >= 2)
        see("匹配度 83%")
        // The day's one reward is used: the next photo meets the gate again.
        it.pickPhoto()
        see("今天的免费次数已用完。")
        // The sheet dismissed, a matched poem opens on the share card, its phrases set vertically.
        it.onActivity { viewModel.resetState() }
        val poem = viewModel.uiStateFlow.value.candidateIds.first().poem
        tap(poem.title)
        see(poem.title + " · ")
        // The first phrase is the first paragraph cut at its first comma or full stop, for example
        // 床前明月光 from 床前明月光，疑是地上霜。
        val phrase = poem.paragraphs.first().split('，', '。').first()
        // In the default vertical layout, the phrase shows in no single text node.
        assertTrue(compose.onAllNodes(hasText(phrase)).fetchSemanticsNodes().isEmpty())
        // The card's style: 排版's 横排 sets the phrases in lines.
        tap("排版")
        tap("横排")
        see(phrase)
        // 分享 keeps the card, as the screen last drew it, in MediaStore and sends it in the share intent.
        // The frame a phone draws before the tap records the card's layer (legacy graphics throw at vector icons).
        it.onActivity { activity -> activity.window.decorView.let { v -> runCatching { v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888))) } } }
        tap("分享")
        val end2 = System.currentTimeMillis() + 10_000
        var sent: Intent? = null
        // Poll until the chooser starts or 10 seconds pass.
        while (System.currentTimeMillis() < end2 && sent == null) {
            shadowOf(Looper.getMainLooper()).idle()
            it.onActivity { activity -> sent = shadowOf(activity).nextStartedActivity }
        }
        val saved = shadowOf(ApplicationProvider.getApplicationContext<Context>().contentResolver).insertStatements
        // single() also asserts that exactly one image was inserted.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.single().uri)
        assertEquals("image/png", saved.single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals(Intent.ACTION_CHOOSER, sent!!.action)
        val share = sent!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/png", share.action to share.type)
        // The shared text starts with the poem's title.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(poem.title))
    }
}
