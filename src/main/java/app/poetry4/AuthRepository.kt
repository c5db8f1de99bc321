package app.poetry4

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.auth.auth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The user's sign-in against the Supabase project: its session and access token.
 */
class AuthRepository(val supabase: SupabaseClient) {
    val client: SupabaseClient get() = supabase

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun currentAccessToken(): String? = supabase.auth.currentAccessTokenOrNull()

    /**
     * Brings the signed-in user's record up to date after a session arrives.
     */
    suspend fun syncOnLogin(isNewUser: Boolean) {
        runCatching { supabase.auth.retrieveUserForCurrentSession(updateSession = true) }
    }
}
