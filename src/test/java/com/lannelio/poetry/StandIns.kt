package com.lannelio.poetry

import app.library.libraryStore
import app.preferences.flow.dataStore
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
        dataStore.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(dataStore, null)
        libraryStore.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(libraryStore, null)
        System.setProperty("poetry.backend", server.start())
        System.setProperty("poetry.wechat", "standin")
        WeChatStandIn.payer = null
    }

    override fun after() {
        server.stop()
    }
}
