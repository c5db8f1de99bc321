package app.preferences.flow

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * The cached entitlement flags as one value, for `write { it.copy(...) }`.
 */
data class CachedEntitlements(val isProUser: Boolean, val isAdFree: Boolean)

/** The dispatcher that settings reads and writes run on. */
val SettingsStore.dispatcher: CoroutineDispatcher
    get() = SettingsStore.defaultDispatcherLazy.value as CoroutineDispatcher

/**
 * Reads the cached flags, applies [transform] and stores the result under cached_is_pro and
 * cached_ad_free.
 */
suspend fun SettingsStore.write(transform: (CachedEntitlements) -> CachedEntitlements) {
    val stored = dataStore.data.first()
    // An unset flag counts as false. Both flags are written back, even one the transform left
    // unchanged.
    val current = CachedEntitlements(
        isProUser = stored[SettingsStore.cachedIsProKey] ?: false,
        isAdFree = stored[SettingsStore.cachedAdFreeKey] ?: false,
    )
    val next = transform(current)
    // Both keys are set in one edit, so readers see them change together.
    dataStore.edit {
        it[SettingsStore.cachedIsProKey] = next.isProUser
        it[SettingsStore.cachedAdFreeKey] = next.isAdFree
    }
}

/** Stores that onboarding has been seen. */
suspend fun SettingsStore.markOnboardingSeen() {
    dataStore.edit { it[SettingsStore.hasSeenOnboardingKey] = true }
}

/**
 * [saveSetting]'s Kotlin form: puts [query], trimmed, first in the recent searches (blank is
 * ignored).
 */
@Suppress("UNCHECKED_CAST")
suspend fun SettingsStore.saveSetting(query: String) {
    // Trimming first makes "  a " and "a" the same query. A blank query never reaches the edit.
    val trimmed = query.trim()
    // The cast lets the Java SuspendLambda serve as the edit block. Kind 0 is the recent-search
    // write.
    if (trimmed.isNotEmpty()) dataStore.edit(SaverScope(trimmed, null, 0) as suspend (MutablePreferences) -> Unit)
}

/** The latest of the recent searches, empty when there is none. */
suspend fun SettingsStore.latestSearch(): String =
    SettingsStore.getCompanion().parseSearches(dataStore.data.first()[SettingsStore.recentSearchesKey]).firstOrNull().orEmpty()
