package app.preferences.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One setting read from the DataStore's Preferences flow: [selector] names the setting and picks
 * the PreferenceFlowMapper case that maps each upstream value to it.
 */
class FlowMapper(
    @JvmField val upstream: Flow<*>,
    @JvmField val selector: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // The selectors are those of SettingsStore's and LibraryStore's constructors; the cases are
        // PreferenceFlowMapper's.
        val caseIndex = when (selector) {
            // Selectors and cases differ. font_family is selector 5 but case 0, and
            // appearance_mode and font_scale swap 6 and 7.
            0 -> 1 // has_seen_onboarding
            1 -> 2 // streak_anchor_ms
            2 -> 3 // cached_is_pro
            3 -> 4 // cached_ad_free
            4 -> 5 // recent_searches
            5 -> 0 // font_family
            6 -> 7 // appearance_mode
            7 -> 6 // font_scale
            8 -> 8 // autoplay_tts
            9 -> 9 // home_mood
            10 -> 10 // membership_card_dismissed
            // LibraryStore's
            13 -> 13 // viewed_post_ids
            // Selector 15 maps to case 14. Selectors 11, 12 and 14 have no case and throw.
            15 -> 14 // bookmarked_poem_ids
            else -> throw IllegalArgumentException("Unknown selector: $selector")
        }
        // An unknown selector throws when the flow is collected, not when the FlowMapper is built.
        upstream.collect(PreferenceFlowMapper(collector, caseIndex))
    }
}
