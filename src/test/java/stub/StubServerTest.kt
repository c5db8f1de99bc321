// Checks the local stand-in for the app's backends (the Supabase project and the app's own API),
// used by the start and the tests, over plain HTTP.
package stub

import java.net.HttpURLConnection
import java.net.URI
import java.nio.file.Files
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class StubServerTest {
    private val dataDir = Files.createTempDirectory("stub-data").toFile().apply {
        resolve("poems.json").writeText(
            """[{"id":1,"title":"静夜思","dynasty":"tang","year":726},
                {"id":2,"title":"春晓","dynasty":"tang","year":700},
                {"id":3,"title":"水调歌头","dynasty":"song","year":1076},
                {"id":4,"title":"登鹳雀楼","dynasty":"tang","year":null}]"""
        )
    }
    private val server = StubServer(dataDir)
    private val base = server.start()

    private class Answer(val code: Int, val body: String, val header: (String) -> String?) {
        val json: JsonObject get() = Json.parseToJsonElement(body).jsonObject
        fun text(key: String) = json[key].text()
    }

    private fun call(method: String, path: String, body: String? = null, headers: Map<String, String> = emptyMap()): Answer {
        val connection = URI(base + path).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("apikey", "test-key")
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        val text = stream?.use { it.readBytes().toString(Charsets.UTF_8) }.orEmpty()
        return Answer(connection.responseCode, text, connection::getHeaderField)
    }

    private fun bearer(token: String?) = mapOf("Authorization" to "Bearer $token")

    @After
    fun stop() = server.stop()

    @Test
    fun phoneOtpVerifyRefreshAndLogout() {
        val phone = "+8613800000000"
        assertEquals(400, call("POST", "/auth/v1/otp", """{"phone":" "}""").code)
        assertEquals(200, call("POST", "/auth/v1/otp", """{"phone":"$phone","create_user":true}""").code)
        val code = server.lastCode(phone)!!
        val wrong = if (code == "000000") "111111" else "000000"
        val rejected = call("POST", "/auth/v1/verify", """{"type":"sms","phone":"$phone","token":"$wrong"}""")
        assertEquals(403, rejected.code)
        assertEquals("otp_expired", rejected.text("error_code"))

        val session = call("POST", "/auth/v1/verify", """{"type":"sms","phone":"$phone","token":"$code"}""")
        assertEquals(200, session.code)
        assertEquals("8613800000000", session.json["user"]!!.jsonObject["phone"].text())
        val user = call("GET", "/auth/v1/user", headers = bearer(session.text("access_token")))
        assertEquals(session.json["user"]!!.jsonObject["id"], user.json["id"])

        val refresh = """{"refresh_token":"${session.text("refresh_token")}"}"""
        val renewed = call("POST", "/auth/v1/token?grant_type=refresh_token", refresh)
        assertEquals(200, renewed.code)
        assertNotEquals(session.text("access_token"), renewed.text("access_token"))
        assertEquals(400, call("POST", "/auth/v1/token?grant_type=refresh_token", refresh).code)

        assertEquals(204, call("POST", "/auth/v1/logout?scope=local", headers = bearer(renewed.text("access_token"))).code)
        assertEquals(401, call("GET", "/auth/v1/user", headers = bearer(renewed.text("access_token"))).code)
    }

    @Test
    fun weChatBindThenExchangeSignsIn() {
        assertEquals("invalid_code", call("POST", "/api/v1/auth/wechat/exchange", """{"wechat_code":"abc"}""").text("error"))
        val unbound = call("POST", "/api/v1/auth/wechat/exchange", """{"wechat_code":"wx-openid1234"}""")
        val bindToken = unbound.text("bind_token")
        assertNotNull(bindToken)
        assertEquals("微信用户1234", unbound.json["wechat_user"]!!.jsonObject["nickname"].text())

        val phone = "13900000000"
        val otp = call("POST", "/api/v1/auth/wechat/bind/otp", """{"phone":"$phone","bind_token":"$bindToken"}""")
        assertEquals("true", otp.text("sent"))
        val verify = """{"phone":"$phone","otp":"%s","bind_token":"$bindToken"}"""
        assertEquals("invalid_otp", call("POST", "/api/v1/auth/wechat/bind/verify", verify.format("x")).text("error"))
        val bound = call("POST", "/api/v1/auth/wechat/bind/verify", verify.format(server.lastCode(phone)))
        assertEquals(200, bound.code)
        assertEquals(phone, bound.json["user"]!!.jsonObject["phone"].text())

        val again = call("POST", "/api/v1/auth/wechat/exchange", """{"wechat_code":"wx-openid1234"}""")
        assertEquals(bound.json["user"], again.json["user"])
        assertEquals(200, call("GET", "/auth/v1/user", headers = bearer(again.text("access_token"))).code)
    }

    @Test
    fun restFiltersOrdersAndPages() {
        val answer = call(
            "GET", "/rest/v1/poems?select=id,title&dynasty=eq.tang&order=year.desc.nullslast",
            headers = mapOf("Range-Unit" to "items", "Range" to "0-1", "Prefer" to "count=exact"),
        )
        assertEquals(200, answer.code)
        assertEquals("""[{"id":1,"title":"静夜思"},{"id":2,"title":"春晓"}]""", answer.body)
        assertEquals("0-1/3", answer.header("Content-Range"))
        val single = call("GET", "/rest/v1/poems?id=in.(3)", headers = mapOf("Accept" to "application/vnd.pgrst.object+json"))
        assertEquals("水调歌头", single.text("title"))
        assertEquals(3, Json.parseToJsonElement(call("GET", "/rest/v1/poems?or=(year.lt.710,year.is.null,dynasty.like.so*)").body).jsonArray.size)
    }
}
