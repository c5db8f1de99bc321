/*
 * Checks that account linking shows the signed-in phone with its 86 prefix and that the phone row
 * opens binding.
 */
package com.lannelio.poetry

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountBindingTest : AppTest() {
    @Test
    fun theAccountBindingPageShowsTheBoundPhoneAndItsRowOpensBindPhone() = withLogin {
        signInByPhone("13800138000")
        tap("我的")
        tap("设置")
        tap("账号关联")
        see("8613800138000")
        tap("手机号")
        see("绑定手机号")
    }
}
