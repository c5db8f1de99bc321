/*
 * Creates two API keys and confirms each one-time display. It then revokes the first key and waits
 * for the list to shrink to one row.
 */
package com.lannelio.poetry

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiKeysTest : AppTest() {
    /**
     * Counts the 撤销 buttons, one per listed key.
     */
    private fun revokeRows() = compose.onAllNodes(hasText("撤销")).fetchSemanticsNodes().size

    @Test
    fun twoKeysAreRequestedAndListedAndARevokedOneGoes() = withLogin {
        signInByPhone("13800138000")
        tap("我的")
        tap("API 密钥管理")
        see("还没有 API Key。")
        repeat(2) {
            // The button shows its label again once the list has reloaded.
            see("生成新 Key")
            tap("生成新 Key")
            see("请立即保存，关闭后将不再显示")
            tap("我已保存")
        }
        // Polled, because the rows appear only once the list has reloaded.
        compose.waitUntil(10_000) { revokeRows() == 2 }
        compose.onAllNodes(hasText("撤销"))[0].performClick()
        compose.waitUntil(10_000) { revokeRows() == 1 }
    }
}
