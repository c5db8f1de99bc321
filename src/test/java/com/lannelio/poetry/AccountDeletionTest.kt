/*
 * Deletes the signed-in account through settings, then checks the app returns to login and that
 * the same phone signs in as a different user id.
 */
package com.lannelio.poetry

import app.poetry4.SignedInState
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountDeletionTest : AppTest() {
    @Test
    fun aDeletedAccountReturnsToLoginAndItsPhoneMakesANewAccount() = withLogin { scenario ->
        signInByPhone("13800138000")
        // The cast holds because signInByPhone ends on Home.
        val deletedId = (scenario.auth().authStateFlow.value as SignedInState).userId
        tap("我的")
        tap("设置")
        tap("注销账号")
        tap("永久注销账号")
        tap("确认注销")
        see("账号已注销")
        tap("好")
        see("登录 / 注册")
        signInByPhone("13800138000")
        assertNotEquals(deletedId, (scenario.auth().authStateFlow.value as SignedInState).userId)
    }
}
