package com.lannelio.poetry

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.poetry4.AuthRepository
import app.poetry4.SignedInState
import app.poetry4.SignedOut
import com.lannelio.poetry.di.AppModule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @get:Rule(order = 0)
    val standIns = StandIns()

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    private fun see(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    private fun tap(text: String) = compose.onAllNodesWithText(text)[0].apply { runCatching { performScrollTo() } }.performClick()

    private fun type(field: String, text: String) =
        compose.onAllNodes(hasSetTextAction() and hasText(field)).onLast().performTextInput(text)

    /** Opens the app on a new install and goes past onboarding to login. */
    private fun openLogin(): ActivityScenario<MainActivity> =
        ActivityScenario.launch(MainActivity::class.java).also {
            see("点击跳过")
            tap("点击跳过")
            see("登录 / 注册")
        }

    private fun withLogin(block: (ActivityScenario<MainActivity>) -> Unit) = openLogin().use(block)

    private fun signInByPhone(phone: String) {
        type("请输入手机号", phone)
        tap("登录 / 注册")
        see("请输入验证码")
        type("请输入验证码", standIns.server.lastCode("86$phone")!!)
        tap("登录")
        see("往日诗报")
    }

    private fun ActivityScenario<MainActivity>.auth(): AuthRepository {
        var repository: AuthRepository? = null
        onActivity { repository = it.authRepository }
        return repository!!
    }

    @Test
    fun phoneCodeSignsInAndTheSessionOutlivesARestart() = withLogin { scenario ->
        signInByPhone("13800138000")
        val signedIn = scenario.auth().authStateFlow.value as SignedInState
        // A new client over the same stored session, as after a restart, is signed in as the same user.
        val context = ApplicationProvider.getApplicationContext<Context>()
        val restarted = AuthRepository(
            AppModule.supabase(AppModule.sessionStore(context, AppModule.json())), AppModule.sessionStore(context, AppModule.json()),
            AppModule.poetryApi(AppModule.json()),
        )
        val again = runBlocking { withTimeout(10_000) { restarted.authStateFlow.first { it is SignedInState } } }
        assertEquals(signedIn.userId, (again as SignedInState).userId)
    }

    /** Closes the app and opens it again in the same process. */
    private fun ActivityScenario<MainActivity>.reopen(): ActivityScenario<MainActivity> {
        close()
        shadowOf(Looper.getMainLooper()).idle()
        return ActivityScenario.launch(MainActivity::class.java)
    }

    @Test
    fun aSecondPhoneMakesASecondAccount() {
        val scenario = openLogin()
        signInByPhone("13800138000")
        val first = (scenario.auth().authStateFlow.value as SignedInState).userId
        runBlocking { scenario.auth().signOut() }
        scenario.reopen().use { again ->
            see("登录 / 注册")
            signInByPhone("13900139000")
            assertNotEquals(first, (again.auth().authStateFlow.value as SignedInState).userId)
        }
    }

    @Test
    fun aWrongCodeShowsTheRefusalAndStaysOnTheCodeScreen() = withLogin {
        type("请输入手机号", "13800138000")
        tap("登录 / 注册")
        see("请输入验证码")
        type("请输入验证码", "000000")
        tap("登录")
        see("Token has expired or is invalid")
        compose.onNodeWithText("验证码已发送至").assertExists()
    }

    @Test
    fun aShortPhoneNumberCannotAskForACode() = withLogin {
        type("请输入手机号", "138")
        compose.onNodeWithText("登录 / 注册").assertIsNotEnabled()
        assertTrue(standIns.server.log.none { it.startsWith("SMS") })
    }

    @Test
    fun aNewWeChatUserBindsAPhoneAndIsSignedIn() = withLogin { scenario ->
        tap("微信登录")
        see("请绑定手机号完成登录")
        type("请输入手机号", "13700137000")
        tap("发送验证码")
        see("重发")
        type("请输入验证码", standIns.server.lastCode("8613700137000")!!)
        tap("完成绑定")
        see("往日诗报")
        assertEquals("8613700137000", (scenario.auth().authStateFlow.value as SignedInState).phone)
    }

    @Test
    fun skipLeavesLoginWithoutASessionAndOnboardingIsNotShownAgain() {
        val scenario = openLogin()
        tap("暂不登录")
        see("往日诗报")
        assertEquals(SignedOut, scenario.auth().authStateFlow.value)
        scenario.reopen().use { see("登录 / 注册") }
    }
}
