package app.preferences.flow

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
    val current = CachedEntitlements(
        isProUser = stored[SettingsStore.cachedIsProKey] ?: false,
        isAdFree = stored[SettingsStore.cachedAdFreeKey] ?: false,
    )
    val next = transform(current)
    dataStore.edit {
        it[SettingsStore.cachedIsProKey] = next.isProUser
        it[SettingsStore.cachedAdFreeKey] = next.isAdFree
    }
}

/** Stores that onboarding has been seen. */
suspend fun SettingsStore.markOnboardingSeen() {
    dataStore.edit { it[SettingsStore.hasSeenOnboardingKey] = true }
}
