/*
 * Continuation state for a suspend call: it stores the resumed result, sets the top bit of label,
 * then calls l0.g_2.s with null and itself.
 */
package image.loader

import androidx.lifecycle.p_2
import kotlin.jvm.internal.y_2

class SuspendCallContinuation(continuation: be.d_2?) : de.c_2(continuation) {
    @JvmField
    var lifecycleOwner: p_2? = null
    @JvmField
    var ref: y_2? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return l0.g_2.s(null, this)
    }
}
