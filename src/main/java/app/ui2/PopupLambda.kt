/*
 * Five-field lambda whose kind picks the job and how the fields are cast: attaching a PopupContent
 * to its window (0), drawing a cursor line (1), registering a callback with a registry (2),
 * copying value, mapping, actions and callback onto an update object (3), flipping a boolean state
 * before a call (4), or passing a list slice onward (others).
 */
package app.ui2

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

class PopupLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int
) : (Any?) -> Any {

    /**
     * Builds kind 2 with contract stored third and key fourth, the reverse of their parameter
     * order.
     */
    constructor(
        launcherHolder: e.a_2,
        registry: d.n_2,
        key: String,
        contract: yb.a_2,
        state: r0.t0_2
    ) : this(launcherHolder, registry, contract, key, state, 2)

    override fun invoke(o: Any?): Any {
        when (kind) {
            0 -> {
                o as r0.d0_2
                val popup = first as PopupContent
                popup.windowManager.addView(popup, popup.windowParams)
                popup.updateParameters(
                    second as (() -> Unit)?,
                    third as PopupOptions,
                    fourth as String,
                    fifth as x2.k_2
                )
                return DisposeCallback(1, popup)
            }
            1 -> {
                val scope = o as c2.h0_2
                scope.a()
                val alpha = (first as f0.h_2).b.k()
                // An alpha of exactly zero draws nothing and still returns Unit.
                if (alpha != 0.0f) {
                    val mapping = second as r2.q_2
                    val selection = (third as r2.x_2).b
                    l2.h0_2.c
                    // The upper 32 bits of the packed selection give the index to map; for (5L shl
                    // 32) or 9 the index is 5.
                    val offset = mapping.k((selection shr 32).toInt())
                    val layout = (fourth as d0.d1_2).d()
                    val rect = if (layout != null) {
                        layout.a.c(offset)
                    } else {
                        // Without a layout the rect is all zeros, so x normally ends at half the
                        // stroke width.
                        j1.d_2(0.0f, 0.0f, 0.0f, 0.0f)
                    }
                    val strokeWidth = scope.V(d0.q1_2.a)
                    val left = rect.a
                    var half = strokeWidth / 2
                    var cursorX = left + half
                    // Stroke 2 and left -5 give cursorX -4, below half, so x stays 1; if maxX is
                    // 99, left 120 is capped to 99.
                    val maxX = j1.f_2.d(scope.g.g()) - half
                    if (cursorX > maxX) {
                        cursorX = maxX
                    }
                    // keep the cursor at least half a stroke away from the left edge
                    if (!(cursorX < half)) {
                        // From here half holds the final x coordinate, not half the stroke.
                        half = cursorX
                    }
                    val top = oe.a_2.f(half, rect.b)
                    val bottom = oe.a_2.f(half, rect.d)
                    m1.e_2.t0(scope, fifth as k1.y0_2, top, bottom, strokeWidth, alpha, 432)
                }
                return Unit
            }
            2 -> {
                o as r0.d0_2
                val launcherHolder = first as e.a_2
                val registry = second as d.n_2
                val key = fourth as String
                val contract = third as yb.a_2
                val state = fifth as r0.t0_2
                val callback = b1.i_2(2, state)
                val idToKey = registry.a
                val restored = registry.g
                val pending = registry.f
                val keyToId = registry.b

                // register a fresh request code for an unknown key
                if (keyToId.get(key) == null) {
                    // Takes the first number from the sequence not yet in idToKey; if the sequence
                    // runs out, NoSuchElementException is thrown and neither map is written.
                    val iterator = (eh.m_2.A0(g.c_2.w) as eh.a_2).iterator()
                    var number: Number
                    do {
                        if (!iterator.hasNext()) {
                            throw NoSuchElementException("Sequence contains no element matching the predicate.")
                        }
                        number = iterator.next() as Number
                    } while (idToKey.containsKey(number.toInt()))
                    val intValue = number.toInt()
                    idToKey.put(intValue, key)
                    keyToId.put(key, intValue)
                }
                registry.e.put(key, g.b_2(callback, contract))

                // deliver a result that arrived before registration
                if (pending.containsKey(key)) {
                    // The pending value is removed before the callback runs, so it is delivered
                    // once.
                    val value = pending.get(key)
                    pending.remove(key)
                    callback.f(value)
                }

                // API 34 and later read through j3.d_2.a with the class; older versions read an
                // untyped Parcelable and drop anything that is not a g.a_2.
                val parcel: Any? = if (Build.VERSION.SDK_INT >= 34) {
                    j3.d_2.a(restored, key, g.a_2::class.java)
                } else {
                    val parcelable = restored.getParcelable<Parcelable>(key)
                    if (g.a_2::class.java.isInstance(parcelable)) parcelable else null
                }
                val result = parcel as g.a_2?
                if (result != null) {
                    // A restored result is removed and converted through contract.A before
                    // delivery, so it also reaches the callback once.
                    restored.remove(key)
                    callback.f(contract.A(result.g, result.w))
                }
                // launcherHolder.a is replaced on every invocation before DisposeCallback(4,
                // launcherHolder) is returned.
                launcherHolder.a = g.d_2(registry, key, contract)
                return DisposeCallback(4, launcherHolder)
            }
            3 -> {
                val update = o as f0.u_2
                val value = first as r2.x_2
                val node = (second as f0.c_2).a_4
                val mapping = third as r2.l_2
                val keyboardActions = fourth as a1.k_2
                val onValueChange = fifth as (Any?) -> Any?
                update.h = value
                update.i = mapping
                update.c = keyboardActions
                update.d = onValueChange
                update.e = node?.J
                update.f = node?.K
                // Without a node, e, f and g all become null.
                var configuration: d2.u2_2? = null
                if (node != null) {
                    configuration = c2.f_2.i(node, d2.n1_2.q) as d2.u2_2
                }
                update.g = configuration
                return Unit
            }
            4 -> {
                val intValue = (o as Number).toInt()
                val state = second as r0.t0_2
                n0.k3_2.a_4
                // The boolean state is flipped first, ahead of the jh.c0_2.x call.
                state.value = !(state.value as Boolean)
                jh.c0_2.x(
                    first as oh.c_2,
                    null,
                    null,
                    n0.n2_2(third as w.p_2, intValue, fourth as se.g_2, fifth as o0.t_2, null, 0),
                    3
                )
                return Unit
            }
            else -> {
                val entry = o as t6.k_2
                // first's g flag is set to true on every call, even when entry is absent from
                // parents.
                val counter = third as kotlin.jvm.internal.w_2
                (first as kotlin.jvm.internal.u_2).g = true
                val parents = second as ArrayList<Any?>
                val index = parents.indexOf(entry)
                // Each match returns parents from counter.g through the entry and moves counter.g
                // past it: counter 0 and entry at 2 give items 0–2 and counter 3; an entry at 4
                // then gives 3–4. A missing entry gives an empty list and leaves counter
                // unchanged.
                val beforeList: List<Any?> = if (index != -1) {
                    val start = counter.g
                    val end = index + 1
                    val subList = parents.subList(start, end)
                    counter.g = end
                    subList
                } else {
                    emptyList()
                }
                (fourth as t6.d0_2).a(entry.w, fifth as Bundle, entry, beforeList)
                return Unit
            }
        }
    }
}
