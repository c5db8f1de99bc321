// Local stand-in for the app's backends (the Supabase project and the app's own API), used by the
// start and the tests: Supabase Auth by phone OTP and the app's WeChat sign-in, sharing one store.
package stub

import java.security.SecureRandom
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import kotlinx.serialization.json.JsonObject

class Auth(private val log: (String) -> Unit) {
    class User(val id: String, val phone: String, val createdAt: Instant) {
        var lastSignInAt: Instant = createdAt
        var openid: String? = null
        var nickname: String? = null
    }

    class Session(val id: String, val user: User) {
        var accessToken = ""
        var refreshToken = ""
        var expiresAt = 0L
    }

    private val usersByPhone = HashMap<String, User>()
    private val usersByOpenid = HashMap<String, User>()
    private val sessionsByAccess = HashMap<String, Session>()
    private val sessionsByRefresh = HashMap<String, Session>()
    private val liveCodes = HashMap<String, String>()
    private val sentCodes = HashMap<String, String>()
    private val bindTokens = HashMap<String, String>()
    private val random = SecureRandom()

    fun lastCode(phone: String): String? = sentCodes[digits(phone)]

    /** The users and their sessions, as the start keeps them from one run to the next. */
    fun save(): JsonObject = obj(
        "users" to usersByPhone.values.map {
            obj("id" to it.id, "phone" to it.phone, "created_at" to iso(it.createdAt), "last_sign_in_at" to iso(it.lastSignInAt), "openid" to it.openid, "nickname" to it.nickname)
        },
        "sessions" to sessionsByRefresh.values.map {
            obj("id" to it.id, "user_id" to it.user.id, "access_token" to it.accessToken, "refresh_token" to it.refreshToken, "expires_at" to it.expiresAt)
        },
    )

    /** Takes up the users and sessions that [save] gave. */
    fun load(state: JsonObject) {
        val users = state["users"].rows().associate { row ->
            row["id"].text()!! to User(row["id"].text()!!, row["phone"].text()!!, Instant.parse(row["created_at"].text())).apply {
                lastSignInAt = Instant.parse(row["last_sign_in_at"].text())
                openid = row["openid"].text()
                nickname = row["nickname"].text()
            }
        }
        users.values.forEach { user -> usersByPhone[user.phone] = user; user.openid?.let { usersByOpenid[it] = user } }
        state["sessions"].rows().forEach { row ->
            val session = Session(row["id"].text()!!, users.getValue(row["user_id"].text()!!))
            session.accessToken = row["access_token"].text()!!
            session.refreshToken = row["refresh_token"].text()!!
            session.expiresAt = row["expires_at"].text()!!.toLong()
            sessionsByAccess[session.accessToken] = session
            sessionsByRefresh[session.refreshToken] = session
        }
    }

    /** The signed-in user of the request's Bearer access token, if it is live. */
    fun caller(request: Request): Caller? = session(request)?.let { Caller(it.user.id, it.user.phone) }

    /** Supabase Auth: [path] is what follows /auth/v1/. */
    fun handle(request: Request, path: String): Response = when ("${request.method} $path") {
        "POST otp" ->
            if (sendCode(request.jsonObject()["phone"].text())) Response(200, obj())
            else authError(400, "validation_failed", "Phone number is required")
        "POST verify" -> {
            val body = request.jsonObject()
            val phone = digits(body["phone"].text())
            if (takeCode(phone, body["token"].text())) Response(200, sessionJson(newSession(userFor(phone))))
            else authError(403, "otp_expired", "Token has expired or is invalid")
        }
        "POST token" -> {
            val old = request.jsonObject()["refresh_token"].text()?.let { sessionsByRefresh[it] }
            // Only grant_type=refresh_token is served. Supabase Auth's token endpoint also takes
            // other grants, such as password, which here get the refresh-token-not-found error
            // instead.
            if (request.param("grant_type") == "refresh_token" && old != null) Response(200, sessionJson(renew(old)))
            else authError(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
        }
        "GET user" -> session(request)?.let { Response(200, userJson(it.user)) }
            ?: authError(401, "bad_jwt", "invalid JWT")
        "POST logout" -> {
            // Only the caller's own session ends. Supabase Auth's logout defaults to the global
            // scope and ends every session of the user.
            session(request)?.let { end(it) }
            Response(204)
        }
        else -> Response(404, authJson(404, "not_found", "no route for ${request.method} /auth/v1/$path"))
    }

    /** The app's WeChat sign-in: [path] is what follows /api/v1/auth/wechat/. */
    fun handleWeChat(request: Request, path: String): Response {
        val body = request.jsonObject()
        return when ("${request.method} $path") {
            "POST exchange" -> {
                // WeChat's servers turn an authorization code into an openid, but here the openid
                // is simply the code after its wx- prefix. A test therefore picks the WeChat
                // account by the code it sends: wx-abc gives openid abc.
                val openid = body["wechat_code"].text()?.takeIf { it.startsWith("wx-") }?.removePrefix("wx-")
                if (openid.isNullOrBlank()) return appError("invalid_code", "微信授权码无效")
                val user = usersByOpenid[openid] ?: return Response(200, bindJson(openid))
                Response(200, appSessionJson(newSession(user)))
            }
            "POST bind/otp" -> {
                if (body["bind_token"].text() !in bindTokens) return appError("invalid_bind_token", "绑定已过期,请重新微信登录")
                if (!sendCode(body["phone"].text())) return appError("invalid_phone", "请输入手机号")
                Response(200, obj("sent" to true))
            }
            "POST bind/verify" -> {
                val bindToken = body["bind_token"].text()
                val openid = bindTokens[bindToken] ?: return appError("invalid_bind_token", "绑定已过期,请重新微信登录")
                val phone = digits(body["phone"].text())
                if (!takeCode(phone, body["otp"].text())) return appError("invalid_otp", "验证码错误")
                bindTokens.remove(bindToken)
                val user = userFor(phone)
                user.openid?.let { usersByOpenid.remove(it) }
                user.openid = openid
                user.nickname = user.nickname ?: wechatNickname(openid)
                usersByOpenid[openid] = user
                Response(200, appSessionJson(newSession(user)))
            }
            else -> Response(404, obj("error" to "not_found", "message" to "no route for ${request.method} $path"))
        }
    }

    /** Deletes the user [userId]: their sessions end, and their phone and WeChat are free again. */
    fun delete(userId: String) {
        usersByPhone.values.removeAll { it.id == userId }
        usersByOpenid.values.removeAll { it.id == userId }
        sessionsByAccess.values.filter { it.user.id == userId }.forEach { end(it) }
    }

    private fun sendCode(phone: String?): Boolean {
        val key = digits(phone)
        if (key.isEmpty()) return false
        val code = "%06d".format(random.nextInt(1_000_000))
        liveCodes[key] = code
        sentCodes[key] = code
        // Supabase Auth sends the code through the project's SMS provider. This stub never sends
        // it: it only logs the code and keeps it in sentCodes, so lastCode can hand it to a test.
        log("SMS to $phone: $code")
        return true
    }

    /** Whether [code] is the live code of [phone]; a match is used up. */
    private fun takeCode(phone: String, code: String?): Boolean {
        // A code here stays live until it is used or replaced by a newer send. Supabase Auth's
        // phone OTPs instead expire after a configured time.
        if (phone.isEmpty() || code == null || liveCodes[phone] != code) return false
        liveCodes.remove(phone)
        return true
    }

    private fun userFor(phone: String): User =
        usersByPhone.getOrPut(phone) { User(UUID.randomUUID().toString(), phone, now()) }

    private fun session(request: Request): Session? =
        request.bearer?.let { sessionsByAccess[it] }?.takeIf { it.expiresAt > now().epochSecond }

    private fun newSession(user: User): Session {
        user.lastSignInAt = now()
        return renew(Session(UUID.randomUUID().toString(), user))
    }

    /** Gives [session] fresh tokens; the old ones stop working. */
    private fun renew(session: Session): Session {
        end(session)
        session.expiresAt = now().epochSecond + 3600
        session.accessToken = jwt(session)
        session.refreshToken = token()
        sessionsByAccess[session.accessToken] = session
        sessionsByRefresh[session.refreshToken] = session
        return session
    }

    private fun end(session: Session) {
        sessionsByAccess.remove(session.accessToken)
        sessionsByRefresh.remove(session.refreshToken)
    }

    private fun bindJson(openid: String): JsonObject {
        val bindToken = token()
        bindTokens[bindToken] = openid
        return obj(
            "bind_token" to bindToken,
            "wechat_user" to obj("openid" to openid, "nickname" to wechatNickname(openid), "avatar_url" to null),
        )
    }

    private fun sessionJson(session: Session) = obj(
        "access_token" to session.accessToken,
        "token_type" to "bearer",
        "expires_in" to 3600,
        "expires_at" to session.expiresAt,
        "refresh_token" to session.refreshToken,
        "user" to userJson(session.user),
    )

    private fun appSessionJson(session: Session) = obj(
        "access_token" to session.accessToken,
        "refresh_token" to session.refreshToken,
        "session_id" to session.id,
        "expires_in" to 3600,
        "user" to obj(
            "id" to session.user.id,
            "phone" to session.user.phone,
            "nickname" to session.user.nickname,
            "avatar_url" to null,
        ),
    )

    private fun userJson(user: User) = obj(
        "id" to user.id,
        "aud" to "authenticated",
        "role" to "authenticated",
        "phone" to user.phone,
        "phone_confirmed_at" to iso(user.createdAt),
        "confirmed_at" to iso(user.createdAt),
        "last_sign_in_at" to iso(user.lastSignInAt),
        "created_at" to iso(user.createdAt),
        "updated_at" to iso(user.lastSignInAt),
        "app_metadata" to obj("provider" to "phone", "providers" to listOf("phone")),
        "user_metadata" to obj(),
        "identities" to emptyList<String>(),
        "is_anonymous" to false,
    )

    /** A JWT-shaped access token; nobody checks its signature. */
    private fun jwt(session: Session): String {
        val header = obj("alg" to "HS256", "typ" to "JWT")
        val payload = obj(
            "sub" to session.user.id,
            "role" to "authenticated",
            "aud" to "authenticated",
            "phone" to session.user.phone,
            "session_id" to session.id,
            "iat" to now().epochSecond,
            "exp" to session.expiresAt,
        )
        // The third part is random bytes, not an HMAC over the header and payload as Supabase Auth
        // makes with the project's JWT secret. A JWT library that verifies signatures would reject
        // these tokens.
        return listOf(header.toString(), payload.toString()).joinToString(".") { base64(it.toByteArray()) } + "." + token()
    }

    private fun token(): String = base64(ByteArray(24).also { random.nextBytes(it) })

    private fun base64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun authError(status: Int, code: String, message: String) = Response(status, authJson(status, code, message))

    private fun authJson(status: Int, code: String, message: String) =
        obj("code" to status, "error_code" to code, "msg" to message)

    private fun appError(code: String, message: String) = Response(400, obj("error" to code, "message" to message))

    private fun wechatNickname(openid: String) = "微信用户" + openid.takeLast(4)

    private fun digits(phone: String?) = phone.orEmpty().filter { it.isDigit() }

    private fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)

    private fun iso(time: Instant) = time.toString()
}
