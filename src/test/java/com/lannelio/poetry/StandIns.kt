package com.lannelio.poetry

import app.preferences.flow.dataStore
import org.junit.rules.ExternalResource
import stub.StubServer
import stub.wechat.WeChatStandIn

/**
 * Starts the backend stand-in and points the app at it (and WeChat at its stand-in) before the
 * activity launches; stops it after the test. Each test is a new install: the settings store,
 * which the process keeps in a static delegate, is let go of first.
 */
class StandIns : ExternalResource() {
    val server = StubServer()

    override fun before() {
        dataStore.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(dataStore, null)
        System.setProperty("poetry.backend", server.start())
        System.setProperty("poetry.wechat", "standin")
        WeChatStandIn.payer = null
    }

    override fun after() {
        server.stop()
    }
}
