package app.preferences.flow

import android.content.Context
import io.github.jan.supabase.auth.SessionManager
import io.github.jan.supabase.auth.user.UserSession
import kotlinx.serialization.json.Json

/**
 * Keeps the signed-in session across starts; the Supabase client saves, loads and deletes it
 * here.
 */
class SessionStore(context: Context, private val json: Json) : SessionManager {
    /**
     * A private file named "session", with the session kept as JSON under user_session.
     */
    private val prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    /** The stored session, or null when there is none or it can't be read. */
    fun load(): UserSession? =
        prefs.getString(KEY, null)?.let { runCatching { json.decodeFromString<UserSession>(it) }.getOrNull() }

    override suspend fun saveSession(session: UserSession) {
        // apply writes to disk in the background, so this returns before the file is written.
        prefs.edit().putString(KEY, json.encodeToString(session)).apply()
    }

    /**
     * With nothing stored, or a session that fails to decode, this throws IllegalStateException
     * instead of returning null.
     */
    override suspend fun loadSession(): UserSession = load() ?: error("No session stored")

    override suspend fun deleteSession() {
        prefs.edit().remove(KEY).apply()
    }

    private companion object {
        const val KEY = "user_session"
    }
}
