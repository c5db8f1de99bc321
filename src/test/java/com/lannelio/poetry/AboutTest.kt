/*
 * Checks the About page's version line, and that tapping the changelog row starts a view intent
 * for its address.
 */
package com.lannelio.poetry

import android.content.Intent
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest : AppTest() {
    @Test
    fun aboutShowsTheVersionAndALinkTappedOpensItsAddress() = withHome { scenario ->
        tap("我的")
        tap("关于")
        see("版本 1.0")
        tap("更新日志")
        // Idling the main looper lets the click's activity start be recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        var sent: Intent? = null
        scenario.onActivity { sent = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, sent?.action)
        assertEquals("https://www.app.example/changelog", sent?.dataString)
    }
}
