package app.preferences.flow

import app.library.PoemParser
import com.lannelio.poetry.data.local.LibraryStore
import com.google.android.gms.internal.ads.sr0
import kotlinx.coroutines.flow.FlowCollector
import n0.d8_2
import v3.b0_2
import v3.g0_2
import v3.i0
import v3.z_2
import w6.y0_2

class PreferenceFlowMapper(
    @JvmField val downstream: FlowCollector<Any?>,
    @JvmField val caseIndex: Int,
) : FlowCollector<Any?> {
    // caseIndex selects how the upstream value is mapped before it is passed downstream.
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val v = (value as z3.b_2).c(SettingsStore.fontFamilyKey) ?: "source_han_serif"
                return downstream.emit(v)
            }
            1 -> {
                val v = (value as z3.b_2).c(SettingsStore.hasSeenOnboardingKey) ?: false
                return downstream.emit(v)
            }
            // Unlike the boolean keys, a missing anchor is forwarded as null. Case 12 turns that
            // null into day 1.
            2 -> return downstream.emit((value as z3.b_2).c(SettingsStore.streakAnchorMsKey))
            3 -> {
                val v = (value as z3.b_2).c(SettingsStore.cachedIsProKey) ?: false
                return downstream.emit(v)
            }
            4 -> {
                val v = (value as z3.b_2).c(SettingsStore.cachedAdFreeKey) ?: false
                return downstream.emit(v)
            }
            5 -> return downstream.emit(
                SettingsStore.searchHistoryParser.parseSearches((value as z3.b_2).c(SettingsStore.recentSearchesKey))
            )
            6 -> {
                // An absent scale defaults to 1.0f before being passed with the bounds 0.85 and
                // 1.25.
                val v = l0.j_2.u((value as z3.b_2).c(SettingsStore.fontScaleKey) ?: 1.0f, 0.85f, 1.25f)
                return downstream.emit(v)
            }
            7 -> {
                val v = (value as z3.b_2).c(SettingsStore.appearanceModeKey) ?: "system"
                return downstream.emit(v)
            }
            8 -> {
                val v = (value as z3.b_2).c(SettingsStore.autoplayTtsKey) ?: true
                return downstream.emit(v)
            }
            9 -> return downstream.emit((value as z3.b_2).c(SettingsStore.homeMoodKey))
            10 -> {
                val v = (value as z3.b_2).c(SettingsStore.membershipCardDismissedKey) ?: false
                return downstream.emit(v)
            }
            11 -> return downstream.emit((value as List<*>).size)
            // A 36-hour gap gives 1 + 1 = 2. An anchor in the future gives zero or less, and the
            // floor lifts it back to 1. A missing anchor also yields 1.
            12 -> {
                // Whole days elapsed since the anchor timestamp, counted from 1.
                val v = (value as Long?)?.let { anchor ->
                    val now = System.currentTimeMillis()
                    ((now - anchor) / 86_400_000L).toInt().plus(1).coerceAtLeast(1)
                } ?: 1
                return downstream.emit(v)
            }
            13 -> {
                // A missing set is replaced by yd.x_2.g, so downstream never receives null for
                // viewed posts or bookmarks.
                val v = (value as z3.b_2).c(LibraryStore.viewedPostIdsKey) ?: yd.x_2.g
                return downstream.emit(v)
            }
            14 -> {
                val v = (value as z3.b_2).c(LibraryStore.bookmarkedPoemIdsKey) ?: yd.x_2.g
                return downstream.emit(v)
            }
            15 -> return downstream.emit(
                LibraryStore.poemParser.parsePoems((value as z3.b_2).c(LibraryStore.readHistoryJsonKey))
            )
            16 -> {
                // Exactly one packed value is checked first and maps to w8.g_2.c. If either
                // dimension is below 0.5 the case emits nothing, so tiny sizes never reach
                // downstream.
                val v = (value as j1.f_2).a.let { packed ->
                    if (packed == 9205357640488583168L) {
                        w8.g_2.c
                    } else if (j1.f_2.d(packed) >= 0.5f && j1.f_2.b(packed) >= 0.5f) {
                        // A non-finite dimension falls back to w8.b_2.c on its own. The other
                        // dimension is still built from its measured value.
                        val w = j1.f_2.d(packed).takeIf { width -> width.isFinite() }
                            ?.let { w8.a_2(oe.a_2.H(it)) }
                            ?: w8.b_2.c
                        val h = j1.f_2.b(packed).takeIf { ht -> ht.isFinite() }
                            ?.let { w8.a_2(oe.a_2.H(it)) }
                            ?: w8.b_2.c
                        w8.g_2(w, h)
                    } else {
                        null
                    }
                }
                if (v != null) return downstream.emit(v)
            }
            17 -> {
                // When x2.a_2.l reports true, nothing is emitted. Otherwise each dimension uses
                // its value only if its flag is set, and falls back to w8.b_2.c if not.
                val v = (value as x2.a_2).a.let { packed ->
                    if (x2.a_2.l(packed)) {
                        null
                    } else {
                        val w = x2.a_2.e(packed).takeIf { it }?.let { w8.a_2(x2.a_2.i(packed)) }
                            ?: w8.b_2.c
                        val h = x2.a_2.d(packed).takeIf { it }?.let { w8.a_2(x2.a_2.h(packed)) }
                            ?: w8.b_2.c
                        w8.g_2(w, h)
                    }
                }
                if (v != null) return downstream.emit(v)
            }
            // Null upstream values are dropped here instead of being forwarded.
            18 -> return if (value != null) downstream.emit(value) else Unit
            19 -> {
                // Only a v3.c_2 state reaches downstream. A b0_2 rethrows the throwable it
                // carries. A z_2 or i0 fails with IllegalStateException, and any other state
                // throws sr0.
                val state = value as g0_2
                if (state is b0_2) throw state.b
                if (state !is v3.c_2) {
                    if (state is z_2 || state is i0) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    throw sr0(0)
                }
                return downstream.emit(state.b)
            }
            20 -> {
                val t = value as w6.v_2
                val v = y0_2(
                    mh.u_2(mh.w_2(hd.d_2(4, null, t), t.b.A as mh.k_2), e.h_2(3, null, t)),
                    t.a.b,
                    t.a.c,
                    d8_2(22, t),
                )
                return downstream.emit(v)
            }
            else -> {
                // Items whose w is null are skipped, so downstream never sees null from this case.
                val v = (value as xd.k_2).w
                if (v != null) return downstream.emit(v)
            }
        }
    }
}
