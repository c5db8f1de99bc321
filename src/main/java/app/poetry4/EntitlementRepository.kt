/*
 * Holds whether the user has pro and ad-free access as two state flows, and mirrors both into the
 * stored settings. refresh reads the current access token and sends a bearer-authorised GET for
 * entitlements. It takes the two flags from the response and hands them to applyEntitlements,
 * which sets the flows first and then writes the settings. A missing token resets both flags to
 * false. A non-200 reply leaves them unchanged, and so does a thrown error, which is also logged.
 * Construction launches ProfileSyncSuspend with this repository on the repository's own IO scope.
 */
package app.poetry4

import app.api.PoetryApi
import app.logging.AppLog
import app.poetry.ui3.PoetryUi
import app.preferences.flow.SettingsStore
import app.preferences.flow.dispatcher
import app.preferences.flow.write
import app.ui3.ProfileSyncSuspend
import com.lannelio.poetry.data.model.EntitlementsEnvelopeDto
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EntitlementRepository(
    private val web: PoetryApi,
    private val authRepository: AuthRepository,
    private val userPrefs: SettingsStore,
) {
    /**
     * Both flags start false until applyEntitlements runs.
     */
    private val proFlow = MutableStateFlow(false)
    val proState = proFlow.asStateFlow()

    /**
     * Whenever applyEntitlements runs, this is set true if pro is true.
     */
    private val adFreeFlow = MutableStateFlow(false)
    val adFreeState = adFreeFlow.asStateFlow()

    /** The products on sale, with their prices; PurchaseRepository puts them here. */
    val productsFlow = MutableStateFlow<List<PurchaseProduct>>(emptyList())
    /**
     * SupervisorJob keeps one failed launched coroutine from cancelling the others in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        scope.launch(block = ProfileSyncSuspend(this@EntitlementRepository, null))
    }

    /**
     * Pro implies ad-free: pro=true, adFree=false sets adFreeFlow and the stored isAdFree to true.
     * The two settings writes are separate, so they commit one after the other.
     */
    suspend fun applyEntitlements(pro: Boolean, adFree: Boolean) {
        proFlow.value = pro
        adFreeFlow.value = adFree || pro
        withContext(userPrefs.dispatcher) { userPrefs.write { it.copy(isProUser = pro) } }
        withContext(userPrefs.dispatcher) { userPrefs.write { it.copy(isAdFree = adFree || pro) } }
    }

    suspend fun refresh() {
        val token = authRepository.currentAccessToken()
        // A null or blank token skips the request and clears both flags.
        if (token.isNullOrBlank()) {
            applyEntitlements(pro = false, adFree = false)
            return
        }
        runCatching {
            val endpoint = web.resolveUrl("/api/v1/iap/entitlements")
            val response = HttpStatement(
                HttpRequestBuilder().apply {
                    url(endpoint)
                    headers {
                        append(HttpHeaders.Authorization, "Bearer $token")
                    }
                    method = HttpMethod.Get
                },
                web.client
            ).execute()
            // Leaving the block this way counts as success, so the flags keep their old values and
            // nothing is logged.
            if (response.status.value != 200) return@runCatching

            val payload = response.call.body<EntitlementsEnvelopeDto>()
            val entitlement = payload.entitlements
            // The flags are looked up by the keys "pro" and "ad_free" in the returned
            // entitlements.
            val pro = PoetryUi.hasActiveEntitlement("pro", entitlement)
            val adFree = PoetryUi.hasActiveEntitlement("ad_free", entitlement)
            applyEntitlements(pro = pro, adFree = adFree)
        }.onFailure { throwable ->
            AppLog.log("EntitlementRepository", "refresh failed: ${throwable.message}")
        }
    }
}
