package app.preferences.flow

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * The edit that stores [mode] ("system", "light" or "dark") under appearance_mode, as
 * SettingsCoroutine's theme cycle hands it to DataStore's edit. [continuation] and [kind] are the
 * form its caller builds it in; the write is the same for every kind.
 */
class ThemeModeUpdate(
    val mode: String,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // mode is stored as given. continuation and kind play no part in the write.
        prefs[SettingsStore.appearanceModeKey] = mode
    }
}
