package com.lannelio.poetry

import androidx.test.core.app.ApplicationProvider
import app.poetry.ui3.PoetryUiUtils
import app.preferences.flow.SessionStore
import com.lannelio.poetry.di.AppModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedTest : AppTest() {
    private val gateway by lazy {
        val json = AppModule.json()
        AppModule.gateway(AppModule.supabase(SessionStore(ApplicationProvider.getApplicationContext(), json)), json)
    }

    @Test
    fun theFeedPagesOnByOffsetAndAPostsAudioIsItsStoragePublicUrl() = runBlocking {
        val first = gateway.getFeed(0, 4, "recommended").map(PoetryUiUtils::toFeedPost)
        val second = gateway.getFeed(4, 4, "recommended").map(PoetryUiUtils::toFeedPost)
        assertEquals(4, first.size)
        assertTrue(second.isNotEmpty())
        assertTrue((first + second).map { it.id }.toSet().size == first.size + second.size)
        assertTrue(first[0].url!!.endsWith("/storage/v1/object/public/post-media/audio/post-1.wav"))
    }

    @Test
    fun aLikeCountsOnThePostAndIsKept() = runBlocking {
        val before = gateway.getFeed(0, 8, "recommended").first { it.id == "post-2" }.likesCount
        gateway.setLike("post-2", true)
        assertEquals(before + 1, gateway.getFeed(0, 8, "recommended").first { it.id == "post-2" }.likesCount)
    }
}
