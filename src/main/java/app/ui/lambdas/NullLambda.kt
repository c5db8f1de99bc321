/*
 * A zero-argument function whose invoke returns null for every selector, with two companion
 * instances of arity 0 that differ only by selector 0 and 1.
 */
package app.ui.lambdas

import kotlin.jvm.internal.Lambda

class NullLambda(arity: Int, @JvmField val selector: Int) :
    Lambda<Any?>(arity), Function0<Any?> {

    override fun invoke(): Any? {
        when (selector) {
            0 -> return null
            else -> return null
        }
    }

    companion object {
        @JvmField
        val defaultInstance = NullLambda(0, 0)

        @JvmField
        val alternateInstance = NullLambda(0, 1)
    }
}
