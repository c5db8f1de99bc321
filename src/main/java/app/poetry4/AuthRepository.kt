package app.poetry4

import app.api.PoetryApi
import app.preferences.flow.SessionStore
import com.lannelio.poetry.data.model.MobileSessionResponse
import com.lannelio.poetry.data.model.WeChatBindOtpPayload
import com.lannelio.poetry.data.model.WeChatBindVerifyPayload
import com.lannelio.poetry.data.model.WeChatExchangePayload
import com.lannelio.poetry.data.model.WeChatUserInfo
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.OtpType
import io.github.jan.supabase.auth.auth
import io.github.jan.supabase.auth.providers.builtin.OTP
import io.github.jan.supabase.auth.status.SessionStatus
import io.github.jan.supabase.auth.user.UserSession
import io.github.jan.supabase.exceptions.RestException
import io.github.jan.supabase.postgrest.postgrest
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive
import kotlin.time.ExperimentalTime

/**
 * The user's sign-in against the Supabase project (phone OTP, sessions) and the app's own API
 * (WeChat sign-in and phone binding). The session is kept by [sessionStore] across starts.
 */
class AuthRepository(
    val supabase: SupabaseClient,
    val sessionStore: SessionStore,
    private val api: PoetryApi,
) {
    val client: SupabaseClient get() = supabase

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The sign-in state, from the Supabase client's session status. */
    val authStateFlow: StateFlow<SendCodeResult> = supabase.auth.sessionStatus
        .map { status -> status.toAuthState() }
        .stateIn(scope, SharingStarted.Eagerly, supabase.auth.sessionStatus.value.toAuthState())

    val authManager: AuthRepository get() = this

    fun currentAccessToken(): String? = supabase.auth.currentAccessTokenOrNull()

    suspend fun sendPhoneOtp(phone: String): Result<Unit> = authCall {
        supabase.auth.signInWith(OTP) { this.phone = e164(phone) }
    }

    suspend fun verifyPhoneOtp(phone: String, code: String): Result<Unit> = authCall {
        supabase.auth.verifyPhoneOtp(OtpType.Phone.SMS, e164(phone), code)
        syncOnLogin(isNewUser = false)
    }

    /** Sends a code to the phone that a signed-in user's profile is to take. */
    suspend fun sendProfileOtp(phone: String): Result<Unit> = sendPhoneOtp(phone)

    /**
     * Exchanges a WeChat authorisation code: a known WeChat user is signed in, a new one gets a
     * bind token to bind a phone with.
     */
    suspend fun exchangeWeChatCode(code: String): Result<BindResult> = runCatching {
        val answer = post("/api/v1/auth/wechat/exchange", WeChatExchangePayload(code))
        val bindToken = answer["bind_token"]?.jsonPrimitive?.contentOrNull
        if (bindToken != null) {
            NeedsPhoneBind(bindToken, answer["wechat_user"]?.let { api.json.decodeFromJsonElement<WeChatUserInfo>(it) })
        } else {
            SignedIn(importSession(api.json.decodeFromJsonElement<MobileSessionResponse>(answer)))
        }
    }

    suspend fun sendWeChatBindOtp(phone: String, bindToken: String): Result<Unit> = runCatching {
        post("/api/v1/auth/wechat/bind/otp", WeChatBindOtpPayload(e164(phone), bindToken))
        Unit
    }

    suspend fun verifyWeChatBind(phone: String, code: String, bindToken: String): Result<Unit> = runCatching {
        val answer = post("/api/v1/auth/wechat/bind/verify", WeChatBindVerifyPayload(e164(phone), code, bindToken))
        importSession(api.json.decodeFromJsonElement<MobileSessionResponse>(answer))
        Unit
    }

    suspend fun refreshSession() {
        runCatching { supabase.auth.refreshCurrentSession() }
    }

    suspend fun refresh() = refreshSession()

    suspend fun signOut() {
        runCatching { supabase.auth.signOut() }
        // A failed logout call still ends the session here.
        supabase.auth.clearSession()
    }

    /**
     * Deletes the signed-in user's account (RPC delete_account: the user, their profile and data);
     * their session ends with it.
     */
    suspend fun deleteAccount(): Result<Unit> = runCatching {
        supabase.postgrest.rpc("delete_account")
        supabase.auth.clearSession()
    }

    /**
     * Brings the signed-in user's record up to date after a session arrives.
     */
    suspend fun syncOnLogin(isNewUser: Boolean) {
        runCatching { supabase.auth.retrieveUserForCurrentSession(updateSession = true) }
    }

    @OptIn(ExperimentalTime::class)
    /** Makes a session that the app's own API issued the client's session, with its user. */
    private suspend fun importSession(response: MobileSessionResponse): UserSession {
        val session = UserSession(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken,
            expiresIn = 3600,
            tokenType = "bearer",
            user = supabase.auth.retrieveUser(response.accessToken),
        )
        supabase.auth.importSession(session)
        return session
    }

    private suspend inline fun <reified T> post(path: String, payload: T): JsonObject {
        val response = api.client.post(api.resolveUrl(path)) {
            contentType(ContentType.Application.Json)
            setBody(payload)
        }
        val answer = response.body<JsonObject>()
        if (!response.status.isSuccess()) {
            throw IllegalStateException(answer["message"]?.jsonPrimitive?.contentOrNull ?: "请求失败(${response.status.value})")
        }
        return answer
    }

    /**
     * Runs an Auth call; a refusal by the server fails with the server's own description, not
     * the whole request dump.
     */
    private suspend fun authCall(block: suspend () -> Unit): Result<Unit> = runCatching {
        try {
            block()
        } catch (e: RestException) {
            throw IllegalStateException(e.description ?: e.error, e)
        }
    }

    private fun SessionStatus.toAuthState(): SendCodeResult = when (this) {
        is SessionStatus.Authenticated ->
            SignedInState(userId = session.user?.id.orEmpty(), phone = session.user?.phone, profile = null)
        is SessionStatus.Initializing -> AuthLoading
        else -> SignedOut
    }

    private fun e164(phone: String): String = if (phone.startsWith("+")) phone else "+86$phone"
}
