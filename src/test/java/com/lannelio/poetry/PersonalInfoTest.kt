/*
 * Checks the profile editor under 我的 › 个人信息: a nickname saved there shows on the hub after a
 * restart, and an avatar picked through the system picker is uploaded. The picker is faked with
 * Robolectric: a content URI is given a few bytes of PNG header, and the activity receives that
 * URI as the picker's result.
 */
package com.lannelio.poetry

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PersonalInfoTest : AppTest() {
    @Test
    fun aSavedNicknameShowsAfterReopeningAndAPickedAvatarIsUploaded() = withLogin { scenario ->
        signInByPhone("13800138000")
        tap("我的")
        tap("个人信息")
        see("手机号  8613800138000")
        type("昵称", "李白粉")
        tap("保存")
        // The picker answers with an image file's content.
        tap("更换头像")
        val photo = Uri.parse("content://photos/avatar.png")
        shadowOf(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver)
            .registerInputStreamSupplier(photo) { byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()).inputStream() }
        scenario.onActivity { activity ->
            val picker = shadowOf(activity).nextStartedActivityForResult
            // receiveResult answers the request the screen started, so the app's own result
            // handler runs with the photo URI.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        }
        // A node described by the nickname shows once the avatar is in place; the test waits up to
        // 10 seconds for it before restarting.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("李白粉")).fetchSemanticsNodes().isNotEmpty() }
        scenario.reopen().use {
            see("往日诗报")
            tap("我的")
            see("李白粉")
        }
    }
}
