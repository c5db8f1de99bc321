/*
 * Acts as a three-argument function whose behaviour is fixed by w, with x holding the single
 * object each case needs. Cases 0 and 4 measure the second argument and report its size through
 * the first, and case 0 rebuilds constraints from the two 32-bit halves of f in the f2_2 held in
 * x. Case 1 sets up that f2_2 between composer.U and composer.p(false), caching derived values in
 * composer slots. It returns the result of wrapping a g2_2 with w 0 around the f2_2. Case 2 caches
 * three values and joins them to the incoming first argument, case 3 either calls composer.O or
 * runs the function in x, and the last case extends a route with one argument.
 */
package d0

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import n0.h9_2

/**
 * w selects the case, and x must be the type that case casts it to: f2_2 for 0, l2.i0 for 1,
 * h0.h0_2 for 2, a function of composer and Int for 3, o.w_2 for 4 and c8.h_2 otherwise.
 */
class g2_2(
    @JvmField val w: Int,
    @JvmField val x: Any?
) : Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?
    ): Any? {
        // Every cache check compares the value from composer.K() with this object by identity, and
        // on a match or a reported change computes a fresh value and stores it with e0.
        val empty = r0.l_2.a

        return when (w) {
            0 -> {
                val measurable = second as a2.i0
                val constraints =
                    (third as x2.a_2).a
                val minSize = (x as f2_2).f
                // Example: minSize = (100L shl 32) or 40L yields 100, passed to l0.j_2.v with the
                // k and i values of constraints, and 40, passed with j and h.
                val placeable =
                    measurable.C(
                        x2.a_2.b(
                            constraints,
                            l0.j_2.v(
                                (minSize shr 32).toInt(),
                                x2.a_2.k(constraints),
                                x2.a_2.i(constraints)
                            ),
                            0,
                            l0.j_2.v(
                                (minSize and 0xffffffffL).toInt(),
                                x2.a_2.j(constraints),
                                x2.a_2.h(constraints)
                            ),
                            0,
                            10
                        )
                    )

                (first as a2.l0_2).n(
                    placeable.g,
                    placeable.w,
                    emptyMap(),
                    a2.x0_2(placeable, 2)
                )
            }

            1 -> {
                val composer =
                    second as r0.o_2

                // composer.p(false) at the end of this case must stay paired with this call; case
                // 2 uses the same pairing.
                composer.U(1582736677)

                val density =
                    composer.k(
                        d2.n1_2.f
                    ) as x2.b_2

                val fontFamilyResolver =
                    composer.k(
                        d2.n1_2.i
                    ) as q2.h_2

                val layoutDirection =
                    composer.k(
                        d2.n1_2.l
                    ) as x2.k_2

                val textStyle =
                    x as l2.i0

                // or, unlike ||, evaluates both sides, so composer.f runs for both inputs on every
                // pass. The K calls that follow read slots in the same order each time.
                val styleChanged =
                    composer.f(textStyle) or composer.f(layoutDirection)
                var resolvedStyleSlot = composer.K()
                if (styleChanged || resolvedStyleSlot === empty) {
                    resolvedStyleSlot = l0.a_2.B(
                        textStyle,
                        layoutDirection
                    )
                    composer.e0(resolvedStyleSlot)
                }

                val resolvedStyle =
                    resolvedStyleSlot as l2.i0

                val typefaceChanged =
                    composer.f(fontFamilyResolver) or composer.f(resolvedStyle)
                var typefaceSlot = composer.K()
                if (typefaceChanged || typefaceSlot === empty) {
                    val spanStyle =
                        resolvedStyle.a

                    val fontFamily =
                        spanStyle.f

                    // Missing span fields fall back to q2.s_2.A for the weight, 0 for the style
                    // and 1 for the synthesis before the resolver is called.
                    val fontWeight =
                        spanStyle.c ?: q2.s_2.A

                    val fontStyle =
                        spanStyle.d
                            ?.a ?: 0

                    val fontSynthesis =
                        spanStyle.e
                            ?.a ?: 1

                    typefaceSlot = (fontFamilyResolver as q2.j_2).b(
                        fontFamily,
                        fontWeight,
                        fontStyle,
                        fontSynthesis
                    )
                    composer.e0(typefaceSlot)
                }

                val typefaceState =
                    typefaceSlot as r0.b2_2

                var sizerSlot = composer.K()
                // This slot has no change keys, so the f2_2 is created once and afterwards only
                // updated in place by the check below.
                if (sizerSlot === empty) {
                    val initialTypeface = typefaceState.value

                    val sizer = f2_2()
                    sizerSlot = sizer

                    sizer.run {
                        a = layoutDirection
                        b = density
                        c = fontFamilyResolver
                        d = textStyle
                        e = initialTypeface
                        f = r1_2.b(
                            textStyle,
                            density,
                            fontFamilyResolver
                        )
                    }

                    composer.e0(sizerSlot)
                }

                val sizer =
                    sizerSlot as f2_2

                val typeface = typefaceState.value

                // Recompute the minimum size only when one of its inputs has changed.
                if (
                    layoutDirection !== sizer.a ||
                    density != sizer.b ||
                    fontFamilyResolver != sizer.c ||
                    resolvedStyle != sizer.d ||
                    typeface != sizer.e
                ) {
                    // layoutDirection is compared by reference and the other inputs with equals.
                    // All five fields and f are rewritten together.
                    sizer.run {
                        a = layoutDirection
                        b = density
                        c = fontFamilyResolver
                        d = resolvedStyle
                        e = typeface
                        f = r1_2.b(
                            resolvedStyle,
                            density,
                            fontFamilyResolver
                        )
                    }
                }

                // The sizer is mutated rather than replaced, so a cached measure block still sees
                // the latest f, because case 0 reads sizer.f at each measurement.
                val sizerChanged = composer.h(sizer)
                var measureSlot = composer.K()
                if (sizerChanged || measureSlot === empty) {
                    measureSlot = g2_2(0, sizer)
                    composer.e0(measureSlot)
                }

                @Suppress("UNCHECKED_CAST")
                val measureBlock =
                    measureSlot as (a2.l0_2, a2.i0, x2.a_2) -> a2.k0

                // The measure block and d1.n_2.g go to androidx.compose.ui.layout.a_2.b, whose
                // result is returned after composer.p(false).
                val layoutModifier =
                    androidx.compose.ui.layout.a_2.b(
                        d1.n_2.g,
                        measureBlock
                    )

                composer.p(false)

                layoutModifier
            }

            2 -> {
                val modifier = first as d1.q_2

                val composer =
                    second as r0.o_2

                val selectionManager =
                    x as h0.h0_2

                composer.U(
                    1980580247
                )

                val density =
                    composer.k(
                        d2.n1_2.f
                    ) as x2.b_2

                var sizeSlot =
                    composer.K()

                // This slot is created once and never refreshed, so both functions built next
                // share this one magnifierSize object. center is rebuilt when selectionManager
                // changes, and magnifier is rebuilt when density changes.
                if (sizeSlot === empty) {
                    sizeSlot =
                        r0.d_2.M(
                            x2.j_2(0L),
                            r0.o0_2.A
                        )

                    composer.e0(
                        sizeSlot
                    )
                }

                val magnifierSize =
                    sizeSlot as r0.t0_2

                val managerChanged = composer.h(selectionManager)
                var centerSlot = composer.K()
                if (managerChanged || centerSlot === empty) {
                    centerSlot = a0.l_2(
                        selectionManager,
                        12,
                        magnifierSize
                    )
                    composer.e0(centerSlot)
                }

                val center =
                    centerSlot as Function0<*>

                val densityChanged = composer.f(density)
                var magnifierSlot = composer.K()
                if (densityChanged || magnifierSlot === empty) {
                    magnifierSlot = h0.l0_2(
                        density,
                        magnifierSize,
                        1
                    )
                    composer.e0(magnifierSlot)
                }

                val magnifier =
                    magnifierSlot as Function1<*, *>

                val springSpec =
                    h0.z_2.a

                val result = d1.a_2.a(
                    modifier,
                    z1(
                        center,
                        magnifier
                    )
                )

                composer.p(false)

                result
            }

            3 -> {
                val composer =
                    second as r0.o_2

                // The 0x11 mask keeps two bits and requires exactly 0x10. A third of 16 or 18 with
                // composer.B() true calls O, while 17 or 0 always calls h9_2.d with composer and
                // 0.
                if (
                    ((third as Number).toInt() and 0x11) == 16 &&
                    composer.B()
                ) {
                    composer.O()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    h9_2.d(x as (r0.o_2, Int) -> Unit, composer, 0)
                }

                Unit
            }

            4 -> {
                val measurable = second as a2.i0
                val constraints =
                    (third as x2.a_2).a
                val placeable =
                    measurable.C(constraints)

                val width = placeable.g
                val height =
                    placeable.w
                val target = x as o.w_2
                val scope = first as a2.l0_2
                scope.n(
                    width,
                    height,
                    emptyMap(),
                    ja.k_2(
                        placeable,
                        12,
                        target
                    )
                )
            }

            else -> {
                val index = (first as Number).toInt()

                val argName =
                    second as String

                val navType =
                    third as t6.n0_2

                val routeBuilder =
                    x as c8.h_2

                // isPathArgument holds only when navType is not a t6.d_2 and descriptor.j(index)
                // is false for the serializer in routeBuilder.w, which must be a KSerializer.
                val isPathArgument = navType !is t6.d_2 &&
                    !(routeBuilder.w as KSerializer<*>).descriptor.j(index)

                // p.g_2.b turns 1 or 2 into a code. A code of 0 appends "/" and the j0.e segment
                // to routeBuilder.y, a code of 1 calls f with argName and its braced form, and any
                // other code leaves the route unchanged. Example: argName "id" with code 1 calls
                // f("id", "{id}").
                p.g_2.b(if (isPathArgument) 1 else 2).let {
                    if (it != 0) {
                        if (it == 1) {
                            routeBuilder.f(
                                argName,
                                "{" + argName + "}"
                            )
                        }
                    } else {
                        val segment = j0.e('}', "{", argName)

                        routeBuilder.y =
                            (routeBuilder.y as String) + "/" + segment
                    }
                }

                Unit
            }
        }
    }
}
