/*
 * Acts as a one-argument callback chosen by kind: kind 0 appends the argument, as a modifier
 * element, to target and returns true, and any other kind releases target's first size entries in
 * order and returns Unit.
 */
package app.layout

import app.ui.lambdas.LayoutPassInfo
import app.ui.lambdas.ReleasableEntry
import d1.ModifierElement
import kotlin.jvm.internal.Lambda
import t0.ObjectVector

internal class DisposeOrMeasureLambda(val kind: Int, val target: ObjectVector) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> run { target.add(arg as ModifierElement); true }
        else -> run { val it = arg as LayoutPassInfo
                val k0s = target.content
                val count = target.size
                // The count check keeps the do-while from reading index 0 of an empty vector.
                if (count > 0) {
                    var ii = 0
                    do {
                        (k0s[ii] as ReleasableEntry).release()
                        ii++
                    } while (ii < count)
                }
                Unit }
    }
}
