package com.lannelio.poetry

import org.junit.rules.ExternalResource
import stub.StubServer

/**
 * Starts the backend stand-in and points the app at it (and WeChat at its stand-in) before the
 * activity launches; stops it after the test.
 */
class StandIns : ExternalResource() {
    val server = StubServer()

    override fun before() {
        System.setProperty("poetry.backend", server.start())
        System.setProperty("poetry.wechat", "standin")
    }

    override fun after() {
        server.stop()
    }
}
