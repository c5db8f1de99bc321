/*
 * Implements a one-argument function with three behaviours chosen by w; each public constructor
 * fixes w, and w decides how the five stored values are read. Case 0 handles a position in j1.c_2.
 * It either requests focus or calls b on the keyboard holder, then, when x is true, sends a new
 * value through state.t or hands the position to the h0.h0_2. Case 1 sets four values on a k1.t0_2
 * from either the transition or two cached states. The last case sets two shared flags and calls q
 * on navController.
 */
package d0

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Field roles depend on w. The navigation constructor stores saveState in x and navController in
 * A, while the transition constructor stores enabled in x and the two states in A and B.
 */
class h0_2 private constructor(
    @JvmField val w: Int,
    @JvmField val y: Any?,
    @JvmField val z: Any?,
    @JvmField val x: Boolean,
    @JvmField val A: Any?,
    @JvmField val B: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {
    constructor(
        state: d1_2,
        focusRequester: i1.n_2,
        enabled: Boolean,
        manager: h0.h0_2,
        offsetMapping: r2.q_2
    ) : this(0, state, focusRequester, enabled, manager, offsetMapping)

    constructor(
        poppedFlag: Ref.BooleanRef,
        handledFlag: Ref.BooleanRef,
        navController: t6.d0_2,
        saveState: Boolean,
        savedStates: yd.k_2
    ) : this(2, poppedFlag, handledFlag, saveState, navController, savedStates)

    constructor(
        enabled: Boolean,
        transition: p.k0,
        transformOrigin: r0.t0_2,
        scaleState: p.l1_2,
        alphaState: p.l1_2
    ) : this(1, transition, transformOrigin, enabled, scaleState, alphaState)

    override fun invoke(arg: Any?): Any? {
        when (w) {
            0 -> {
                val pos = (arg as j1.c_2).a
                val state = y as d1_2
                val focusRequester = z as i1.n_2
                // state.b() chooses between focusRequester.b() and the keyboard call. It is read
                // again below rather than reused, so the second check sees any change the first
                // step made.
                if (!state.b()) {
                    focusRequester.b()
                } else {
                    val keyboard = state.c
                    if (keyboard != null) {
                        (keyboard as d2.o1_2).b()
                    }
                }

                if (state.b()) {
                    if (!x) {
                        return Unit
                    }

                    // Outside Selection, the position goes through layoutResult.b(pos, true) and
                    // offsetMapping.d to an offset. A copy of the held r2.x_2, built from that
                    // offset twice, is then passed to onValueChange. In Selection the position
                    // goes to the h0.h0_2 in A instead.
                    if (state.a() != t0_2.Selection) {
                        val layoutResult =
                            state.d()
                                ?: return Unit

                        val offsetMapping = B as r2.q_2
                        val valueHolder = state.d
                        val onValueChange = state.t

                        val offset =
                            offsetMapping
                                .d(layoutResult.b(pos, true))

                        onValueChange.invoke(
                            r2.x_2.a(
                                valueHolder.w as r2.x_2,
                                null,
                                l0.k_2.h(offset, offset),
                                5
                            )
                        )

                        // The switch to Cursor happens only when state.a.a.g is non-empty, and
                        // only after the value update.
                        if (
                            state.a.a.g
                                .length > 0
                        ) {
                            state.k.value =
                                t0_2.Cursor
                        }
                    } else {
                        (A as h0.h0_2).e(
                            j1.c_2(pos)
                        )
                    }
                }
            }

            1 -> {
                val scope = arg as k1.t0_2

                val transition =
                    y as p.k0

                val expanded =
                    transition.x

                val scaleState =
                    (A as r0.b2_2)

                scope.apply {
                    // Example: with x true and expanded false, f and h get 0.8 and a gets 0. With
                    // x false the three values come from the states in A and B.
                    f(
                        if (x) {
                            if (
                                expanded
                                    .value as Boolean
                            ) 1f else .8f
                        } else {
                            (scaleState.value as Number).toFloat()
                        }
                    )

                    h(
                        if (x) {
                            if (
                                expanded
                                    .value as Boolean
                            ) 1f else .8f
                        } else {
                            (scaleState.value as Number).toFloat()
                        }
                    )

                    a(
                        if (x) {
                            if (
                                expanded
                                    .value as Boolean
                            ) 1f else 0f
                        } else {
                            ((B as r0.b2_2).value as Number).toFloat()
                        }
                    )

                    // m is set in both modes from the current value of transformOrigin.
                    m(
                        ((z as r0.t0_2)
                            .value as k1.a1_2)
                            .a
                    )
                }
            }

            else -> {
                val entry = arg as t6.k_2

                val poppedFlag = y as Ref.BooleanRef

                // Both flags are set before q runs, so they read true even if q throws.
                poppedFlag.element = true

                val handledFlag = z as Ref.BooleanRef

                handledFlag.element = true

                val navController = A as t6.d0_2

                val savedStates = B as yd.k_2

                navController.q(entry, x, savedStates)
            }
        }

        return Unit
    }
}
