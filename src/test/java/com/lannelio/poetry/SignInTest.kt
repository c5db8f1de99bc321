package com.lannelio.poetry

import android.content.Context
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    @Test
    fun phoneCodeSignsInAndTheSessionOutlivesARestart() = withLogin { scenario ->
        signInByPhone("13800138000")
        val signedIn = scenario.auth().authStateFlow.value as SignedInState
        // A new client over the same stored session, as after a restart, is signed in as the same user.
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Built from AppModule's factories over the same context, so it reads the session the
        // first sign-in stored, with no activity involved.
        val restarted = AuthRepository(
            AppModule.supabase(AppModule.sessionStore(context, AppModule.json())), AppModule.sessionStore(context, AppModule.json()),
            AppModule.poetryApi(AppModule.json()),
        )
        // The restored state may come after construction, so the flow is awaited for up to 10
        // seconds rather than read once.
        val again = runBlocking { withTimeout(10_000) { restarted.authStateFlow.first { it is SignedInState } } }
        assertEquals(signedIn.userId, (again as SignedInState).userId)
    }

    @Test
    fun aSecondPhoneMakesASecondAccount() {
        val scenario = openLogin()
        signInByPhone("13800138000")
        val first = (scenario.auth().authStateFlow.value as SignedInState).userId
        // Signing out first makes the reopened launch start at login, where the second phone signs
        // in.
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
        // The code is looked up under the number with 86 in front, the form the app sends to the
        // backend.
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
