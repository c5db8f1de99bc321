package com.lannelio.poetry

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.library.libraryDataStore
import app.library.libraryStore
import app.preferences.flow.dataStore
import app.preferences.flow.settingsDataStore
import org.junit.rules.ExternalResource
import stub.StubServer
import stub.wechat.WeChatStandIn

/**
 * Starts the backend stand-in and points the app at it (and WeChat at its stand-in) before the
 * activity launches; stops it after the test. Each test is a new install: the settings and
 * library stores, which the process keeps in static delegates, are let go of first.
 */
class StandIns : ExternalResource() {
    val server = StubServer()

    override fun before() {
        // Clears each cached store instance by reflection, so the next access builds a new one
        // over this test's files.
        dataStore.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(dataStore, null)
        libraryStore.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(libraryStore, null)
        // Made for this test's install at once, so work left over from the test before (which
        // would make them again on its own files) gets these too.
        ApplicationProvider.getApplicationContext<Context>().let { it.settingsDataStore; it.libraryDataStore }
        System.setProperty("poetry.backend", server.start())
        System.setProperty("poetry.wechat", "standin")
        WeChatStandIn.payer = null
    }

    override fun after() {
        server.stop()
    }
}
