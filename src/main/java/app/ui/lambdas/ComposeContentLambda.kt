/*
 * Packs 23 unrelated two-argument function bodies into one class and picks one per call from the
 * selector fixed at construction: cases 0 to 21 are matched exactly, and every other value falls
 * to the last body. The captured values, primary and secondary, are stored untyped, and the chosen
 * branch casts them, so each selector must be paired with values of the types its branch expects.
 * Most branches treat p1 as the composer and p2 as an Int flags value, while branches 9, 13, 18,
 * 20 and the last one take other inputs. Only branch 20 returns something other than Unit.
 */
package app.ui.lambdas

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.tasks.z1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Two-argument lambda bodies, picked by [selector].
class ComposeContentLambda(
    @JvmField val primary: Any?,
    @JvmField val selector: Int,
    @JvmField val secondary: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Discards unusedFlag and passes primary, selector and secondary on in the primary
     * constructor's order, so callers supply primary third here, not first.
     */
    constructor(unusedFlag: Int, selector: Int, primary: Any?, secondary: Any?) : this(primary, selector, secondary)

    /**
     * Fixes selector at 12, so an instance built this way always runs the branch that wraps
     * secondary and primary in z1 and hands the result to r.k_2.a.
     */
    constructor(primary: r.a_2, secondary: a3.c_2) : this(primary, 12, secondary)

    /**
     * Each branch casts p1, p2, primary and secondary on entry, so a mismatch between the selector
     * and the values it was built with fails here with a ClassCastException rather than at
     * construction.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (selector) {
            0 -> {
                val composer = p1 as r0.o_2
                // Guard shared by most composer branches: the body runs unless the low two bits of
                // p2 equal 2 and composer.B() returns true, in which case only composer.O() is
                // called. For p2 = 6 the bits are 2, so B() decides; for p2 = 7 they are 3, and
                // the body runs.
                if ((p2 as Number).toInt() and 3 != 2 || !composer.B()) {
                    val prop = primary as a2.w_2
                    // data and flag hold the same Boolean; one goes to X and the other to g, whose
                    // result picks between N() and the deactivation path below.
                    val data = prop.f.value as Boolean
                    val flag = data
                    val content = secondary as Function2<Any?, Any?, Any?>
                    composer.X(data)
                    val diff = composer.g(flag)
                    composer.U(-869707859)
                    // When the flag is true, content is invoked with a zero flags argument;
                    // otherwise nothing is emitted for it.
                    if (flag) {
                        content.invoke(composer, 0)
                    } else {
                        // A nonzero composer.k makes the branch report an error and throw before
                        // any group state is touched.
                        if (composer.k != 0) {
                            r0.d_2.x("No nodes can be emitted before calling dactivateToEndGroup")
                            throw NullPointerException()
                        }
                        if (!composer.O) {
                            if (!diff) {
                                composer.N()
                            } else {
                                // Deactivate the current group and drop its pending invalidations.
                                val reader = composer.F
                                // start and end are read from the reader before writer.d and the
                                // marker write, then passed with composer.r to r0.d_2.r after
                                // them.
                                val start = reader.g
                                val end = reader.h
                                val writer = composer.L
                                writer.d(false)
                                writer.b.c.X(s0.f_2.c)
                                r0.d_2.r(start, end, composer.r)
                                composer.F.m()
                            }
                        }
                    }
                    // p(false) runs twice, once for the group opened by U above and once after the
                    // x/y check, whichever way flag went.
                    composer.p(false)
                    // Clears the pair only when the reader position F.i has reached y, resetting y
                    // to -1 and x to false.
                    if (composer.x && composer.F.i == composer.y) {
                        composer.y = -1
                        composer.x = false
                    }
                    composer.p(false)
                } else {
                    composer.O()
                }
                return Unit
            }
            1 -> {
                val composer = p1 as r0.o_2
                (p2 as Number).toInt()
                val mod = primary as d1.q_2
                val content = secondary as Function2<Any?, Any?, Any?>
                // Passes r0.d_2.X(1) first and the composer last; the flags value in p2 is read
                // but not forwarded.
                a2.b1_2.b(
                    r0.d_2.X(1),
                    mod,
                    content,
                    composer
                )
                return Unit
            }
            2 -> {
                val composer = p1 as r0.o_2
                val mask = (p2 as Number).toInt()
                val state = primary as b3.y_2
                if (mask and 3 != 2 || !composer.B()) {
                    val modifier = j2.m_2.a(
                        d1.n_2.g,
                        false,
                        b3.d_2.A
                    )
                    val changed = composer.h(state)
                    var remembered = composer.K()
                    // A new b3.l_2 is built and stored with e0 only when h(state) reports a change
                    // or K() returns the r0.l_2.a sentinel; otherwise the object returned by K()
                    // is reused.
                    if (changed || remembered == r0.l_2.a) {
                        remembered = b3.l_2(state, 1)
                        composer.e0(remembered)
                    }

                    val moved = androidx.compose.ui.layout.a_2.e(
                        modifier,
                        remembered as Function1<Any?, Any?>
                    )
                    // The second argument is 1.0f when state.canCalculatePosition is true and 0.0f
                    // otherwise.
                    val alpha = u1.c_2.G(moved, if (state.canCalculatePosition) 1.0f else 0.0f)

                    val content2 = z0.f_2.c(
                        606497925,
                        b3.e_2(secondary as r0.t0_2, 2),
                        composer
                    )

                    val measurePolicy = b3.g_2.c
                    val keyHash = composer.P
                    val localMap = composer.m()

                    val composed = d1.a_2.c(alpha, composer)

                    // Emit the layout node, then apply its setters.
                    val constructor = c2.j_2.b
                    // After Y(), composer.O selects l(constructor) over h0(). Then the measure
                    // policy, local map, key hash and composed modifier are applied through T or
                    // l7.b_2.s before content runs, and p(true) follows. Branch 4 repeats this
                    // sequence.
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }

                    r0.d_2.T(measurePolicy, c2.j_2.f, composer)

                    r0.d_2.T(localMap, c2.j_2.e, composer)

                    val setKeyHash = c2.j_2.g
                    // The key-hash setter runs only when composer.O is true or the value from K()
                    // differs from P, read earlier.
                    if (composer.O || composer.K() != keyHash) {
                        l7.b_2.s(keyHash, composer, keyHash, setKeyHash)
                    }

                    r0.d_2.T(composed, c2.j_2.d, composer)

                    // content2 receives flags 6; it was built through z0.f_2.c with a fixed key
                    // over b3.e_2 wrapping secondary.
                    content2.invoke(composer, 6)
                    composer.p(true)
                } else {
                    composer.O()
                }
                return Unit
            }
            3 -> {
                val composer = p1 as r0.o_2
                (p2 as Number).toInt()
                val outer = primary as d2.v_2
                val content = secondary as Function2<Any?, Any?, Any?>
                // Same shape as branch 1: p2 is read but not forwarded, and r0.d_2.X(1) goes last.
                AndroidCompositionLocals_androidKt.a(
                    outer,
                    content,
                    composer,
                    r0.d_2.X(1)
                )
                return Unit
            }
            4 -> {
                val composer = p1 as r0.o_2
                if ((p2 as Number).toInt() and 3 != 2 || !composer.B()) {
                    val paddingAll = n0.e0_2.c
                    val paddingHorizontal = n0.e0_2.d
                    // Applies c_2.a padding with two n0.e0_2 values to d1.n_2.g, then chains the
                    // v.v0_2 held in primary through a_2.i.
                    val padded = androidx.compose.foundation.layout.a_2.i(
                        androidx.compose.foundation.layout.c_2.a(d1.n_2.g, paddingAll, paddingHorizontal),
                        primary as v.v0_2
                    )

                    val horizontalArr = v.j_2.e
                    val vertical = d1.b_2.F

                    val rowContent = secondary as Function3<Any?, Any?, Any?, Any?>
                    // Builds the row measure policy from the arrangement and alignment values with
                    // flags 54.
                    val policy = v.a1_2.b(horizontalArr, vertical, composer, 54)
                    val keyHash = composer.P
                    val localMap = composer.m()

                    val composed = d1.a_2.c(padded, composer)

                    val constructor = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }

                    r0.d_2.T(policy, c2.j_2.f, composer)

                    r0.d_2.T(localMap, c2.j_2.e, composer)

                    val setKeyHash = c2.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        l7.b_2.s(keyHash, composer, keyHash, setKeyHash)
                    }

                    r0.d_2.T(composed, c2.j_2.d, composer)

                    // rowContent takes v.d1_2.a as its first argument, so secondary must be a
                    // three-argument function.
                    rowContent.invoke(v.d1_2.a, composer, 6)
                    composer.p(true)
                } else {
                    composer.O()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as r0.o_2
                val mark = (p2 as Number).toInt()
                val link = secondary as String
                if (mark and 3 != 2 || !composer.B()) {
                    val label = primary as String
                    // The non-short-circuit or makes f run for both label and link on every pass.
                    val diff = composer.f(label) or composer.f(link)
                    // url is the same primary value as label, cast again.
                    val url = primary as String
                    var remembered = composer.K()
                    if (diff || remembered == r0.l_2.a) {
                        remembered = ja.k_2(url, 6, link)
                        composer.e0(remembered)
                    }

                    val semantics = remembered as Function1<Any?, Any?>
                    // Every parameter after the modifier is passed as zero, null or false, and
                    // 131068 is the last flags argument.
                    n0.ca_2.b(
                        label,
                        j2.m_2.a(d1.n_2.g, false, semantics),
                        0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131068
                    )
                } else {
                    composer.O()
                }
                return Unit
            }
            6 -> {
                val composer = p1 as r0.o_2
                val mark = (p2 as Number).toInt()
                val content = primary as n0.l3_2
                if (mark and 3 != 2 || !composer.B()) {
                    // The results of content's b() and a() go in with secondary cast to n0.e2 and
                    // a modifier built by a_2.i with n0.k3_2.e; 27648 is the final flags argument.
                    n0.b2_2.a.a(
                        content.b(),
                        content.a(),
                        secondary as n0.e2,
                        androidx.compose.foundation.layout.a_2.i(d1.n_2.g, n0.k3_2.e),
                        composer,
                        27648
                    )
                } else {
                    composer.O()
                }
                return Unit
            }
            7 -> {
                val composer = p1 as r0.o_2
                if ((p2 as Number).toInt() and 3 != 2 || !composer.B()) {
                    val context = primary as n0.ia_2
                    val source = secondary as z0.a_2
                    // Forwards context.j with the z0.a_2 source and flags 0.
                    n0.ca_2.a(context.j, source, composer, 0)
                } else {
                    composer.O()
                }
                return Unit
            }
            8 -> {
                val composer = p1 as r0.o_2
                if ((p2 as Number).toInt() and 3 != 2 || !composer.B()) {
                    val scope = primary as Function3<Any?, Any?, Any?, Any?>
                    val box = secondary as n0.o9_2
                    // Invokes the captured three-argument function with the n0.o9_2 value, the
                    // composer and flags 6.
                    scope.invoke(box, composer, 6)
                } else {
                    composer.O()
                }
                return Unit
            }
            9 -> {
                // Takes two Float inputs rather than a composer: x is written through state.j.l
                // and y through state.k.l, and only x is copied into the FloatRef.
                val x = (p1 as Number).toFloat()
                val y = (p2 as Number).toFloat()
                val state = (primary as o0.n_2).a
                state.j.l(x)
                state.k.l(y)
                (secondary as Ref.FloatRef).element = x
                return Unit
            }
            10 -> {
                val composer = p1 as r0.o_2
                (p2 as Number).toInt()
                (primary as r.e_2).a(secondary as r.a_2, composer, r0.d_2.X(1))
                return Unit
            }
            11 -> {
                val composer = p1 as r0.o_2
                (p2 as Number).toInt()
                // Uses r0.d_2.X(385) as the flags value, unlike the fixed 384 passed in branch 12.
                r.k_2.a(
                    primary as r.a_2,
                    secondary as z0.a_2,
                    composer,
                    r0.d_2.X(385)
                )
                return Unit
            }
            12 -> {
                val composer = p1 as r0.o_2
                val flags = (p2 as Number).toInt()
                if (flags and 3 != 2 || !composer.B()) {
                    val scope = primary as r.a_2
                    // Wraps secondary and scope in a z1 with selector 4, turns that into content
                    // with a fixed key through z0.f_2.c, and passes it to r.k_2.a with flags 384.
                    r.k_2.a(
                        scope,
                        z0.f_2.c(
                            1156688164,
                            z1(
                                secondary as a3.c_2,
                                4,
                                scope
                            ),
                            composer
                        ),
                        composer,
                        384
                    )
                } else {
                    composer.O()
                }
                return Unit
            }
            13 -> {
                val slot = p1 as w1.p_2
                // The delta is field a of the j1.c_2 argument.
                val delta = (p2 as j1.c_2).a
                l0.i_2.o(primary as x1.b_2, slot)
                val observer = (secondary as s.k0).O
                // When secondary's O is null, the slot update above still happens, but no handler
                // is built.
                if (observer != null) {
                    val handler = s.p_2(delta)
                    observer.n(handler)
                }
                return Unit
            }
            14 -> {
                val composer = p1 as r0.o_2
                val tail = (p2 as Number).toInt()
                if (tail and 3 != 2 || !composer.B()) {
                    val section = primary as u6.l_2
                    val cell = secondary as t6.k_2
                    // Calls section.F with the cell, the composer and flags 0.
                    section.F.invoke(cell, composer, 0)
                } else {
                    composer.O()
                }
                return Unit
            }
            15 -> {
                val composer = p1 as r0.o_2
                (p2 as Number).toInt()
                // Passes the list and collection with r0.d_2.X(1); p2 is ignored.
                l0.b_2.i(primary as List<*>, secondary as Collection<*>, composer, r0.d_2.X(1))
                return Unit
            }
            16 -> {
                val composer = p1 as r0.o_2
                if ((p2 as Number).toInt() and 3 != 2 || !composer.B()) {
                    val list = primary as a1.f_2
                    val details = secondary as z0.a_2
                    l0.c_2.r(list, details, composer, 0)
                } else {
                    composer.O()
                }
                return Unit
            }
            17 -> {
                val composer = p1 as r0.o_2
                val flag = (p2 as Number).toInt()
                val filter = primary as t6.k_2
                if (flag and 3 != 2 || !composer.B()) {
                    // destination is filter.w cast to u6.h_2, and its E receives secondary, filter
                    // itself, the composer and 0.
                    val destination = filter.w as u6.h_2
                    destination.E.invoke(secondary as o.j_2, filter, composer, 0)
                } else {
                    composer.O()
                }
                return Unit
            }
            18 -> {
                val prepend = p1 as w6.n_2
                val append = p2 as w6.n_2
                val transformer = secondary as w6.x1_2?
                val hint = primary as w6.u_2
                // Any hint other than PREPEND writes into append. A null transformer is still
                // stored in a, but e is called only for a non-null one.
                if (hint == w6.u_2.PREPEND) {
                    prepend.a = transformer
                    transformer?.let { prepend.b.e(it) }
                } else {
                    append.a = transformer
                    transformer?.let { append.b.e(it) }
                }
                return Unit
            }
            19 -> {
                val composer = p1 as r0.o_2
                val token = (p2 as Number).toInt()
                val holder = primary as y.x_2
                val index = secondary as y.w_2
                if (token and 3 != 2 || !composer.B()) {
                    val obj = holder.b.invoke() as y.z_2
                    // index caches a position in c and a key in a.
                    var itemIndex = index.c
                    val key = index.a
                    // Re-resolve the position when the key moved.
                    if (itemIndex >= obj.b() || obj.c(itemIndex) != key) {
                        // Example: with index.c = 5 and obj.b() = 3, the cached position is out of
                        // range, so a(key) is consulted; a result of -1 leaves index.c at 5, and
                        // the item is skipped below.
                        itemIndex = obj.a(key)
                        if (itemIndex != -1) {
                            index.c = itemIndex
                        }
                    }
                    // The two U keys give the found and not-found paths distinct groups, each
                    // closed at once by p(false).
                    if (itemIndex != -1) {
                        composer.U(-660479623)
                        l0.d_2.v(obj, holder.a, itemIndex, index.a, composer, 0)
                        composer.p(false)
                    } else {
                        composer.U(-660272047)
                        composer.p(false)
                    }
                    val diff = composer.h(index)
                    var closure = composer.K()
                    // The closure from q.r_2(22, index) is rebuilt only when h(index) reports a
                    // change or K() holds the sentinel; it is then passed with key to r0.d_2.d on
                    // both paths.
                    if (diff || closure == r0.l_2.a) {
                        closure = q.r_2(22, index)
                        composer.e0(closure)
                    }
                    r0.d_2.d(
                        key,
                        closure as Function1<Any?, Any?>,
                        composer
                    )
                } else {
                    composer.O()
                }
                return Unit
            }
            20 -> {
                val measureScope = p1 as a2.f1_2
                // slots are rewrapped in a fresh x2.a_2, the measure scope is wrapped with rows in
                // y.c0_2, and secondary's result is cast to a2.k0 and returned.
                val slots = (p2 as x2.a_2).a
                val rows = primary as y.x_2
                val scope = y.c0_2(rows, measureScope)
                return (secondary as Function2<Any?, Any?, Any?>).invoke(
                    scope,
                    x2.a_2(slots)
                ) as a2.k0
            }
            21 -> {
                val composer = p1 as r0.o_2
                val mark = (p2 as Number).toInt()
                val gate = primary as y.s0_2
                if (mark and 3 != 2 || !composer.B()) {
                    // gate.b is set before secondary runs, so the invoked content sees the value
                    // from aj.l_2.T.
                    val value = aj.l_2.T(composer)
                    gate.b.setValue(value)
                    (secondary as z0.a_2).invoke(gate, composer, 0)
                } else {
                    composer.O()
                }
                return Unit
            }
            else -> {
                // Reached for selector 22 and any other unmatched value; p2 is read as a Float and
                // dropped.
                val x = (p1 as Number).toFloat()
                (p2 as Number).toFloat()
                val child = primary as Ref.FloatRef
                // Moves child.element by whatever s.w0_2.a returns for the gap to x. With element
                // 10 and x 14, diff is 4: if a returns 4 the element becomes 14, and if it returns
                // 1 it becomes 11.
                val diff = x - child.element
                val delta = (secondary as s.w0_2).a(diff)
                child.element = child.element + delta
                return Unit
            }
        }
    }
}
