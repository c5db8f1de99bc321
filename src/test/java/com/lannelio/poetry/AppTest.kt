package com.lannelio.poetry

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.poetry4.AuthRepository
import org.junit.Rule
import org.robolectric.Shadows.shadowOf

/** The app as a user runs it: a new install against the stand-ins, driven through the screen. */
abstract class AppTest {
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Waits up to 10 s for any node whose text or content description contains [text].
     */
    fun see(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = true) or hasContentDescription(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * An exact match on the first node. The scroll fails on nodes outside a scrollable list, so
     * that failure is ignored.
     */
    fun tap(text: String) = compose.onAllNodes(hasText(text) or hasContentDescription(text))[0]
        .apply { runCatching { performScrollTo() } }.performClick()

    /**
     * Clicks [text] until [shown] shows: a list still taking in answers may move the row, and a row
     * scrolled to the list's bottom edge lies under the floating bottom bar, which a touch would hit.
     */
    fun tapUntil(text: String, shown: String) = compose.waitUntil(20_000) {
        // A missing node or a failed click doesn't end the wait; the loop keeps trying until
        // [shown] appears.
        runCatching {
            compose.onAllNodes(hasText(text) or hasContentDescription(text))[0]
                .apply { runCatching { performScrollTo() } }.performSemanticsAction(SemanticsActions.OnClick)
        }
        compose.waitForIdle()
        compose.onAllNodes(hasText(shown, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Scrolls the screen's list to [text], once the list holds it (its data may still be coming). */
    fun scrollTo(text: String) = compose.waitUntil(10_000) {
        // Ends once the first scrollable container reaches [text]; failures just retry.
        runCatching { compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text)) }.isSuccess
    }

    /**
     * The field's label is matched as a substring; of several matches, the last gets the text.
     */
    fun type(field: String, text: String) =
        compose.onAllNodes(hasSetTextAction() and hasText(field, substring = true)).onLast().performTextInput(text)

    /** Opens the app and goes past onboarding to login. */
    fun openLogin(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also {
            // tap doesn't wait, so the button has to show first.
            see("点击跳过")
            tap("点击跳过")
            see("登录 / 注册")
        }

    /**
     * use closes the scenario after the block, even when the block fails.
     */
    fun withLogin(block: (ActivityScenario<MainActivity>) -> Unit) = openLogin().use(block)

    /** Opens the app on Home without signing in. */
    fun withHome(block: (ActivityScenario<MainActivity>) -> Unit) = withLogin {
        // The login screen must already be showing here, since tap doesn't wait.
        tap("暂不登录")
        see("往日诗报")
        block(it)
    }

    /** Signs in with [phone] on the login screen, by the code the stand-in sent it; ends on Home. */
    fun signInByPhone(phone: String) {
        type("请输入手机号", phone)
        tap("登录 / 注册")
        see("请输入验证码")
        // The code the server recorded for the number with 86 in front; !! fails the test when
        // none was sent.
        type("请输入验证码", standIns.server.lastCode("86$phone")!!)
        tap("登录")
        see("往日诗报")
    }

    /**
     * Opens the app from [link], as tapping the link does, in a task of its own from the start (a
     * new task that isn't cleared would be restarted cleared by Navigation, on a second activity).
     */
    fun openLink(link: String): ActivityScenario<MainActivity> = ActivityScenario.launch(
        Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java).setAction(Intent.ACTION_VIEW).setData(Uri.parse(link))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    )

    fun ActivityScenario<MainActivity>.auth(): AuthRepository {
        var repository: AuthRepository? = null
        onActivity { repository = it.authRepository }
        // onActivity runs before it returns, so repository is set here; !! fails if it wasn't.
        return repository!!
    }

    /** Closes the app and opens it again in the same process. */
    fun ActivityScenario<MainActivity>.reopen(): ActivityScenario<MainActivity> {
        close()
        // Lets the closing activity finish tearing down before the new one starts.
        shadowOf(Looper.getMainLooper()).idle()
        return ActivityScenario.launch(MainActivity::class.java)
    }
}
