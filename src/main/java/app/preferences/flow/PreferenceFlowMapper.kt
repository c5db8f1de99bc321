/*
 * Adapts one flow collector into another by reshaping each emitted value according to a fixed
 * integer case and then forwarding it downstream. Most cases read a single key from a DataStore
 * Preferences snapshot and substitute a default when the key is absent. The other cases count a
 * list, turn a timestamp into a day number, or drop nulls. Each emit suspends until the downstream
 * emit returns.
 */
package app.preferences.flow

import androidx.datastore.preferences.core.Preferences
import com.lannelio.poetry.data.local.LibraryStore
import kotlinx.coroutines.flow.FlowCollector

class PreferenceFlowMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val caseIndex: Int,
) : FlowCollector<Any?> {
    // caseIndex selects how the upstream value is mapped before it is passed downstream.
    override suspend fun emit(value: Any?) {
        // An unknown index, including 15 through 17, throws only when the first value arrives, not
        // at construction. A value of the wrong type fails its cast with ClassCastException.
        when (caseIndex) {
            0 -> {
                val v = (value as Preferences).get(SettingsStore.fontFamilyKey) ?: "source_han_serif"
                return downstream.emit(v)
            }
            1 -> {
                val v = (value as Preferences).get(SettingsStore.hasSeenOnboardingKey) ?: false
                return downstream.emit(v)
            }
            // There is no default here, so an unset timestamp is emitted as null.
            2 -> return downstream.emit((value as Preferences).get(SettingsStore.streakAnchorMsKey))
            3 -> {
                val v = (value as Preferences).get(SettingsStore.cachedIsProKey) ?: false
                return downstream.emit(v)
            }
            4 -> {
                val v = (value as Preferences).get(SettingsStore.cachedAdFreeKey) ?: false
                return downstream.emit(v)
            }
            // The stored value is handed to parseSearches as-is, null included, so defaults and
            // parsing rules depend on that method.
            5 -> return downstream.emit(
                SettingsStore.getCompanion().parseSearches((value as Preferences).get(SettingsStore.recentSearchesKey))
            )
            6 -> {
                // A stored 1.5 emits 1.25, a stored 0.5 emits 0.85, and an absent key emits 1.0.
                val v = ((value as Preferences).get(SettingsStore.fontScaleKey) ?: 1.0f).coerceIn(0.85f, 1.25f)
                return downstream.emit(v)
            }
            7 -> {
                val v = (value as Preferences).get(SettingsStore.appearanceModeKey) ?: "system"
                return downstream.emit(v)
            }
            8 -> {
                val v = (value as Preferences).get(SettingsStore.autoplayTtsKey) ?: true
                return downstream.emit(v)
            }
            // There is no default here, so a missing mood is emitted as null.
            9 -> return downstream.emit((value as Preferences).get(SettingsStore.homeMoodKey))
            10 -> {
                val v = (value as Preferences).get(SettingsStore.membershipCardDismissedKey) ?: false
                return downstream.emit(v)
            }
            // Only the element count is forwarded, so three items emit 3.
            11 -> return downstream.emit((value as List<*>).size)
            // For an anchor 36 hours ago, 129,600,000 / 86,400,000 truncates to 1, giving 2. A
            // null anchor, or one in the future, yields 1.
            12 -> {
                // Whole days elapsed since the anchor timestamp, counted from 1.
                val v = (value as Long?)?.let { anchor ->
                    val now = System.currentTimeMillis()
                    ((now - anchor) / 86_400_000L).toInt().plus(1).coerceAtLeast(1)
                } ?: 1
                return downstream.emit(v)
            }
            13 -> {
                // A missing set is replaced by an empty one, so downstream never receives null for
                // viewed posts or bookmarks.
                val v = (value as Preferences).get(LibraryStore.viewedPostIdsKey) ?: emptySet()
                return downstream.emit(v)
            }
            14 -> {
                val v = (value as Preferences).get(LibraryStore.bookmarkedPoemIdsKey) ?: emptySet()
                return downstream.emit(v)
            }
            // A null value is skipped entirely, and any non-null value is forwarded unchanged.
            18 -> return if (value != null) downstream.emit(value) else Unit
            else -> throw IllegalArgumentException("Unknown case: $caseIndex")
        }
    }
}
