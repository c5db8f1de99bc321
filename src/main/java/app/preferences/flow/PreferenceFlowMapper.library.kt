/*
 * More cases of the caseIndex switch: each casts the incoming value to the type its case expects,
 * derives a value and returns downstream.emit of it at once. Cases 16, 17 and the final branch
 * emit nothing when that value is null, and case 19 throws rather than emits for any state but
 * v3.c_2.
 */
package app.preferences.flow

// Branches of the `when (caseIndex)` in PreferenceFlowMapper.emit (PreferenceFlowMapper.kt), moved
// here verbatim: cases 15 to 17, 19, 20 and the former else branch map values of library code
// (LibraryStore, w8, x2, j1, DataStore's internal v3 states, mh, w6, xd.k_2) that does not compile
// against the libraries' public API. This file stays out of the build.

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

            15 -> return downstream.emit(
                LibraryStore.poemParser.parseReadHistory((value as z3.b_2).c(LibraryStore.readHistoryJsonKey))
            )
            16 -> {
                // The value equal to the Long constant checked here maps to w8.g_2.c; otherwise
                // both floats must be at least 0.5, or the result is null and nothing is emitted.
                val v = (value as j1.f_2).a.let { packed ->
                    if (packed == 9205357640488583168L) {
                        w8.g_2.c
                    } else if (j1.f_2.d(packed) >= 0.5f && j1.f_2.b(packed) >= 0.5f) {
                        // A non-finite width or height falls back to w8.b_2.c instead of being
                        // converted.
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
                // Unlike case 16, each side is taken only when its Boolean check on the packed
                // value holds, and w8.b_2.c is used otherwise.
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
            19 -> {
                val state = value as g0_2
                // The order matters: a b0_2 rethrows the throwable it holds before any other
                // check, z_2 and i0 report an internal DataStore error, and any remaining state
                // other than v3.c_2 throws sr0.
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
                // Any caseIndex not matched above expects an xd.k_2 and emits its w only when that
                // is non-null.
                val v = (value as xd.k_2).w
                if (v != null) return downstream.emit(v)
            }
