/*
 * Bundles many unrelated zero-argument callbacks into one class, where the kind number fixed at
 * construction selects a branch of invoke. In each branch, first and second hold that branch's two
 * captured values, cast to whatever types the branch needs. The class keeps no state besides these
 * three fields, but many branches change the objects they were handed: they assign Ref elements,
 * update state values, or remove entries from view maps. Results are Unit, true, a computed value,
 * or, for any kind not in 0 to 23, a formatted error message.
 */
package app.lambda

import app.ui.lambdas.t0_2
import a3.u_2
import android.content.Context
import android.view.KeyEvent
import android.view.View
import app.layout.e1_2
import app.layout.f0_2
import app.layout.i0
import app.layout.l0_2
import app.layout.n0_2
import app.layout.o1_2
import app.layout.p0_2
import app.layout.q0_2
import app.layout.r1_2
import app.layout.s1_2
import com.google.android.gms.internal.ads.sr0
import app.tasks.d1_2
import app.tasks.k2_2
import app.tasks.m1_2
import app.tasks.s0_2
import d1.p_2
import app.feed.m2_2
import app.feed.v_2
import h0.j0
import i1.r_2
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import m.b0_2
import n0.b5_2
import n0.f8_2
import n0.h8_2
import n0.l7_2
import n0.m7_2
import n0.u3_2
import r0.s_2
import r2.x_2
import app.compose.h0_2
import u6.m_2
import yd.t_2
import z.o_2

/**
 * Acts as a Function0, so each instance can be stored or passed where a no-argument callback is
 * expected; a wrong kind for the captured values fails with ClassCastException on the first cast.
 */
class SwitchingLambda(
    @JvmField val first: Any?,
    @JvmField val kind: Int,
    @JvmField val second: Any?
) : Lambda<Any?>(0), Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch reads first and second only through the casts it makes, so a kind must be
        // paired with the matching value types when the lambda is built.
        return when (kind) {
            0 -> {
                // A non-null first is returned as is; a null first falls back to second, and the
                // branch yields null when the V0().H check is false.
                val bounds = first as j1.d_2?
                if (bounds == null) {
                    val coordinator = second as e1_2
                    if (coordinator.V0().H) h0_2.n(0L, l0.f_2.m0(coordinator.x)) else null
                } else {
                    bounds
                }
            }
            1 -> {
                val nodes = (first as f0_2).R
                val configRef = second as Ref.ObjectRef<Any?>
                // The bit-8 test on the aggregate flags of f lets the whole walk be skipped when
                // no node in the chain carries that bit.
                if (((nodes.f as p_2).y and 8) != 0) {
                    var head: p_2? = nodes.e as s1_2
                    while (head != null) {
                        if ((head.x and 8) != 0) {
                            var node: p_2? = head
                            var mutableVector: t0.e_2<p_2>? = null
                            while (node != null) {
                                // For an r1_2 node, D() true starts a fresh config stored in
                                // configRef, v0() true sets w on the current one, and r0 then
                                // receives whichever config configRef holds.
                                if (node is r1_2) {
                                    if (node.D()) {
                                        val config = j2.k_2()
                                        configRef.element = config
                                        config.x = true
                                    }
                                    if (node.v0()) {
                                        (configRef.element as j2.k_2).w = true
                                    }
                                    node.r0(configRef.element as j2.k_2)
                                } else if ((node.x and 8) != 0 && node is c2.n_2) {
                                    var child = node.J
                                    var count = 0
                                    while (child != null) {
                                        if ((child.x and 8) != 0) {
                                            count++
                                            if (count == 1) {
                                                node = child
                                            } else {
                                                if (mutableVector == null) {
                                                    mutableVector = t0.e_2(arrayOfNulls<p_2>(16))
                                                }
                                                if (node != null) {
                                                    mutableVector.b(node)
                                                    node = null
                                                }
                                                mutableVector.b(child)
                                            }
                                        }
                                        child = child.A
                                    }
                                    // a single matching child is visited directly
                                    if (count == 1) continue
                                }
                                // Once a node is handled, the next one comes from the vector
                                // through c2.f_2.f, and the inner loop stops when that yields
                                // null.
                                node = c2.f_2.f(mutableVector)
                            }
                        }
                        // Heads are chained through z, and each head with bit 8 set starts its own
                        // depth walk.
                        head = head.z
                    }
                }
                Unit
            }
            2 -> {
                val delegate = first as n0_2
                // The placement scope is taken from the placeable's I?.D when present, and
                // otherwise from the owner view returned by i0.a.
                val scope = delegate.a().I?.D
                    ?: (i0.a(delegate.a) as v_2).placementScope
                val placement = second as l0_2
                val layerBlock = placement.V
                // The two branches differ only in the last argument to r0: null when placement.V
                // is absent, and the layer block otherwise.
                if (layerBlock == null) {
                    val placeable = delegate.a()
                    val position = placement.W
                    val zIndex = placement.X
                    t0_2.a(scope, placeable)
                    // Before r0 is called, the stored position is combined with the placeable's z
                    // field through x2.h_2.c.
                    placeable.r0(x2.h_2.c(position, placeable.z), zIndex, null)
                } else {
                    val placeable = delegate.a()
                    val position = placement.W
                    val zIndex = placement.X
                    t0_2.a(scope, placeable)
                    placeable.r0(x2.h_2.c(position, placeable.z), zIndex, layerBlock)
                }
                Unit
            }
            3 -> {
                (first as o1_2).g.e()?.invoke(p0_2(second as q0_2))
                Unit
            }
            4 -> {
                val newValue = first as x_2
                val state = second as r0.t0_2<x_2>
                // The state is written only when the b or c fields differ, so unchanged values
                // trigger no state write.
                if (newValue.b != state.value.b || newValue.c != state.value.c) {
                    state.value = newValue
                }
                Unit
            }
            5 -> {
                val textState = first as k2_2?
                var text: l2.f_2? = null
                if (textState != null) {
                    val transforms = textState.d
                    // With no transforms, the cached c is reused; otherwise a new value is built
                    // from a_4 and each transform in list order, then cached back into c.
                    text = if (transforms.isEmpty()) {
                        textState.c
                    } else {
                        val builder = l2.c_2()
                        builder.b(textState.a_4)
                        val scope = m1_2(builder)
                        val size = transforms.size
                        for (i in 0 until size) {
                            transforms[i].invoke(scope)
                        }
                        builder.e()
                    }
                    textState.c = text
                }
                // When textState is null, second is returned as the fallback.
                text ?: second as l2.f_2?
            }
            6 -> {
                val onAction = (first as d1_2).u
                val action = (second as r2.l_2).e
                // The action value e of second is wrapped in r2.k_2 and handed to the u callback
                // of the captured state.
                onAction.invoke(r2.k_2(action))
                true
            }
            7 -> {
                val state = first as d1_2
                val focusRequester = second as i1.n_2
                // When b() is false, the focus requester gets the call; otherwise the controller
                // in c does, if present.
                if (!state.b()) {
                    focusRequester.b()
                } else {
                    val controller = state.c
                    if (controller != null) {
                        (controller as d2.o1_2).b()
                    }
                }
                true
            }
            8 -> {
                v_2.c(first as v_2, second as KeyEvent)
            }
            9 -> {
                val ownerView = first as v_2
                val group = ownerView.androidViewsHandler
                val view = second as u_2
                // The view is removed from the group first, and then both maps are cleaned: the
                // layout node removed from holderToLayoutNode becomes the key removed from
                // layoutNodeToHolder.
                group.removeViewInLayout(view)
                val layoutNodeToHolder = ownerView.androidViewsHandler.layoutNodeToHolder
                val layoutNode = ownerView.androidViewsHandler.holderToLayoutNode.remove(view)
                layoutNodeToHolder.remove(layoutNode)
                // Setting AUTO returns the detached view's accessibility importance to the
                // platform default.
                view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                Unit
            }
            10 -> {
                val delegate = second as d2.h0_2
                val observation = first as m2_2
                val dyRange = observation.z
                val dxRange = observation.A
                val oldDy = observation.x
                val oldDx = observation.y

                // A change is measured only when both the range and the last recorded value exist;
                // for example, an old value of 10 and a new value of 25 give a dy of 15.
                val dy = if (dyRange != null && oldDy != null) {
                    dyRange.a.invoke().toFloat() - oldDy
                } else 0F

                val dx = if (dxRange != null && oldDx != null) {
                    dxRange.a.invoke().toFloat() - oldDx
                } else 0F

                // Nothing is invalidated or re-registered when neither axis moved, but the new
                // values are still recorded below.
                if (dy != 0F || dx != 0F) {
                    val currentNode = delegate.D(observation.g)

                    val lastAccessibilityFocusedVirtualViewId = delegate.t().f(delegate.n)

                    if (lastAccessibilityFocusedVirtualViewId != null) {
                        // an IllegalStateException here only skips the bounds update
                        try {
                            val currAccessibilityNodeInfo = delegate.o
                            if (currAccessibilityNodeInfo != null) {
                                val rect = delegate.k(lastAccessibilityFocusedVirtualViewId)
                                currAccessibilityNodeInfo.a.setBoundsInScreen(rect)
                            }
                        } catch (e: IllegalStateException) {
                        }
                    }

                    // The d view is invalidated whenever scrolling moved, whether or not the
                    // bounds update above succeeded.
                    delegate.d.invalidate()

                    val currentNodeVNH = delegate.t().f(currentNode)
                    // The ranges are stored per node in q and r, and z is called on the layout
                    // node, only when both the node's entry and its c value are present.
                    currentNodeVNH?.a?.let {
                        it.c?.let { layoutNode ->
                            if (dyRange != null) {
                                delegate.q.i(currentNode, dyRange)
                            }
                            if (dxRange != null) {
                                delegate.r.i(currentNode, dxRange)
                            }
                            delegate.z(layoutNode)
                        }
                    }
                }

                // The current values are recorded so the next invocation can compare against them;
                // the first invocation, with no recorded values, therefore reports no movement.
                if (dyRange != null) {
                    observation.x = dyRange.a.invoke()
                }
                if (dxRange != null) {
                    observation.y = dxRange.a.invoke()
                }

                Unit
            }
            11 -> {
                (first as fh.n_2).a(second as CharSequence)
            }
            12 -> {
                val manager = first as h0.h0_2
                // Only the a field of the state's value is read, and the result is used as the
                // magnifier size in the width test further down.
                val magnifierSize = (second as r0.t0_2<x2.j_2>).value.a
                val anchor = manager.g()
                // kept when no position can be computed
                var center = 9205357640488583168L
                if (anchor != null) {
                    val anchorPosition = anchor.a
                    var text: l2.f_2? = null
                    val textState = manager.d
                    if (textState != null) {
                        text = textState.a.a
                    }
                    // Empty or missing text leaves center at its initial value.
                    if (text != null && text.g.length != 0) {
                        val handle = manager.o.value as s0_2?
                        val handleCase = if (handle == null) -1 else j0.`$SwitchMap$d0$s0_2`[handle.ordinal]
                        if (handleCase != -1) {
                            // selection start sits in the high 32 bits, end in the low ones
                            val rawOffset = if (handleCase != 1 && handleCase != 2) {
                                if (handleCase != 3) throw sr0(0)
                                // For example, b equal to (5 shl 32) or 9 gives an offset of 5 in
                                // cases 1 and 2 and an offset of 9 in case 3.
                                manager.j().b and 0xffffffffL
                            } else {
                                manager.j().b shr 32
                            }
                            val offset = rawOffset.toInt()
                            val layoutState = manager.d
                            if (layoutState != null) {
                                val layout = layoutState.d()
                                if (layout != null) {
                                    val currentState = manager.d
                                    if (currentState != null) {
                                        val visibleText = currentState.a.a
                                        if (visibleText != null) {
                                            // The offset is mapped through manager.b.k and clamped
                                            // to lie between 0 and the visible text length, so it
                                            // is a valid index for the line lookup.
                                            val validOffset = l0.j_2.v(
                                                manager.b.k(offset),
                                                0,
                                                visibleText.g.length
                                            )
                                            val anchorX = j1.c_2.e(layout.d(anchorPosition))
                                            val textLayout = layout.a
                                            val line = textLayout.f(validOffset)
                                            val paragraphs = textLayout.b
                                            val lineLeft = textLayout.g(line)
                                            val lineRight = textLayout.h(line)
                                            // The anchor's x is clamped into the horizontal span
                                            // of its line; min and max are used because the line's
                                            // left edge may be greater than its right edge.
                                            val clampedX = l0.j_2.u(
                                                anchorX,
                                                min(lineLeft, lineRight),
                                                max(lineLeft, lineRight)
                                            )
                                            // The center is set when the size check against 0L
                                            // holds or when the clamp moved x by at most half of
                                            // the size's high 32 bits; for example, with a width
                                            // of 100, an anchorX of 230 and a clampedX of 200
                                            // differ by 30, which is within 50.
                                            if (x2.j_2.a(magnifierSize, 0L) ||
                                                !(abs(anchorX - clampedX) > (magnifierSize shr 32).toInt() / 2)
                                            ) {
                                                val lineTop = paragraphs.d(line)
                                                // The vertical coordinate is the midpoint of the
                                                // line: a top of 40 and a bottom of 60 give 50.
                                                center = oe.a_2.f(
                                                    clampedX,
                                                    (paragraphs.b(line) - lineTop) / 2 + lineTop
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                j1.c_2(center)
            }
            13 -> {
                (first as h1.c_2).K.invoke(second as h1.d_2)
                Unit
            }
            14 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as r_2).M0()
                Unit
            }
            15 -> {
                val sheetState = first as l7_2
                // The coroutine launch through jh.c0_2.x happens only when the d check accepts
                // PartiallyExpanded, but the branch returns true either way.
                if (sheetState.b.d.invoke(m7_2.PartiallyExpanded) as Boolean) {
                    jh.c0_2.x(second as oh.c_2, null, null, b5_2(sheetState, null, 5), 3)
                }
                true
            }
            16 -> {
                val data = first as h8_2
                val host = second as u3_2
                // When data is identical to host.a, nothing is launched and no callback runs.
                if (data != host.a) {
                    t_2.q0(f8_2(data, 1), host.b)
                    host.c?.let { it.b?.p(it, null) }
                }
                Unit
            }
            17 -> {
                (first as lh.n_2).n(second)
                Unit
            }
            18 -> {
                (first as Ref.ObjectRef<Any?>).element =
                    c2.f_2.i(second as q.a0_2, a2.s0_2.a)
                Unit
            }
            19 -> {
                val set = first as b0_2
                val observer = second as s_2
                val elements = set.b
                val metadata = set.a
                // The metadata array holds one word per group of eight byte-sized slots; lastIndex
                // is the last word that is scanned.
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]

                        // groups without an occupied slot are skipped
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Every group before lastIndex yields 8 slots; at i equal to
                            // lastIndex, (0).inv() ushr 31 is 1, which gives 7.
                            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until bitCount) {
                                // A slot counts when its low byte is below 128, and the matching
                                // element sits at i times 8 plus j; for example, i of 2 and j of 3
                                // gives 19.
                                if ((slot and 0xffL) < 128L) {
                                    observer.w(elements[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            // A short group can only be the final one, so the scan stops right
                            // after it.
                            if (bitCount != 8) break
                        }
                        if (i == lastIndex) break
                        i++
                    }
                }
                Unit
            }
            20 -> {
                (first as m_2).e(second as t6.k_2, false)
                Unit
            }
            21 -> {
                val content = (first as r0.a0_2<*>).value as x.g_2
                val provider = second as x.t_2
                // The key index map is built from the provider's current value and the content
                // read from the state, and then passed with both to construct the result.
                val keyIndexMap = b1.b0_2(provider.b.f.value as se.g_2, content)
                x.h_2(provider, content, keyIndexMap)
            }
            22 -> {
                val context = first as Context
                // A name g of "settings" gives the path datastore/settings.preferences_pb under
                // the application's files directory.
                val fileName = (second as y3.b_2).g + ".preferences_pb"
                File(context.applicationContext.filesDir, "datastore/" + fileName)
            }
            23 -> {
                // This branch mirrors kind 21 but reads the provider value through c.A.
                val content = (first as r0.a0_2<*>).value as o_2
                val provider = second as z.w_2
                val keyIndexMap = b1.b0_2((provider.c.A as y.f0_2).value as se.g_2, content)
                z.p_2(provider, content, keyIndexMap)
            }
            else -> {
                "Only found " + (first as Ref.IntRef).element +
                    " digits in a row, but need to parse " + (second as zh.h_2).b()
            }
        }
    }
}
