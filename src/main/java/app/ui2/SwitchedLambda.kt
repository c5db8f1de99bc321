/*
 * Two-argument lambda that casts its first argument to r0.o_2 and its second to a number, then
 * makes one call chosen by kind with first, second, the composer and flags derived from arg.
 * Secondary constructors either fix the kind at 13, 5 or 15 or take it explicitly. Only kind 13
 * reads the incoming flags argument.
 */
package app.ui2

class SwitchedLambda : (Any?, Any?) -> Unit {
    private val kind: Int
    private val arg: Int
    private val first: Any?
    private val second: Any?

    constructor(arg: Int, kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
        this.arg = arg
    }

    constructor(arg: Int, second: Any?, first: y.z_2) {
        this.kind = 13
        this.first = first
        this.arg = arg
        this.second = second
    }

    constructor(second: n0.h8_2, first: d1.q_2, arg: Int) {
        this.kind = 5
        n0.p1_2.a
        this.second = second
        this.first = first
        this.arg = arg
    }

    constructor(first: y.z_2, arg: Int, second: Any?, defaultMask: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.arg = arg
        this.second = second
    }

    /**
     * Kind 15 matches no numbered branch, so it falls through to the final branch, which calls e
     * on second with first as its argument.
     */
    constructor(second: z0.a_2, first: Any?, arg: Int) {
        this.kind = 15
        this.second = second
        this.first = first
        this.arg = arg
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as r0.o_2
        val flags = (p2 as Number).toInt()
        val changed = arg
        when (kind) {
            // Kinds 0–10 pass r0.d_2.X(arg or 1), while the final branch ORs 1 into X(arg)'s
            // result; for arg 6 that is X(7) against X(6) or 1.
            0 -> {
                com.google.crypto.tink.shaded.protobuf.n1_2.x(first as d1.q_2, second as z0.a_2, composer, r0.d_2.X(changed or 1))
            }
            1 -> {
                d0.i_2.a(first as l2.f_2, second as List<*>, composer, r0.d_2.X(changed or 1))
            }
            2 -> {
                d0.a1_2.c(first as h0.h0_2, second as z0.a_2, composer, r0.d_2.X(changed or 1))
            }
            3 -> {
                n0.k3_2.i(first as n0.y1_2, second as o0.r_2, composer, r0.d_2.X(changed or 1))
            }
            4 -> {
                n0.b7_2.c(first as Function2<Any?, Any?, Unit>, second as z0.a_2, composer, r0.d_2.X(changed or 1))
            }
            5 -> {
                val sheetState = second as n0.h8_2
                val modifier = first as d1.q_2
                n0.p1_2.a
                n0.s4_2.d(sheetState, modifier, composer, r0.d_2.X(changed or 1))
            }
            6 -> {
                n0.ca_2.a(first as l2.i0, second as Function2<Any?, Any?, Unit>, composer, r0.d_2.X(changed or 1))
            }
            7 -> {
                (first as p.n1_2).a(second, composer, r0.d_2.X(changed or 1))
            }
            8 -> {
                // The array is copied, so the callee receives a fresh array rather than the stored
                // one.
                val arr = first as Array<r0.g1_2>
                r0.d_2.b(arr.copyOf(), second as Function2<Any?, Any?, Unit>, composer, r0.d_2.X(changed or 1))
            }
            9 -> {
                r0.d_2.a(first as r0.g1_2, second as Function2<Any?, Any?, Unit>, composer, r0.d_2.X(changed or 1))
            }
            10 -> {
                l0.c_2.r(first as a1.f_2, second as z0.a_2, composer, r0.d_2.X(changed or 1))
            }
            // Kinds 11, 12 and 14 pass arg itself as the first argument and X(1) as the flags.
            11 -> {
                (first as w.f_2).e(changed, second, composer, r0.d_2.X(1))
            }
            12 -> {
                (first as x.h_2).e(changed, second, composer, r0.d_2.X(1))
            }
            13 -> {
                // Kind 13 calls composer.O() instead of e when the low two bits of flags equal 2
                // and composer.B() is true; otherwise it calls e with flags 0.
                if ((flags and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    (first as y.z_2).e(changed, second, composer, 0)
                }
            }
            14 -> {
                (first as z.p_2).e(changed, second, composer, r0.d_2.X(1))
            }
            else -> {
                (second as z0.a_2).e(first, composer, r0.d_2.X(changed) or 1)
            }
        }
    }
}
