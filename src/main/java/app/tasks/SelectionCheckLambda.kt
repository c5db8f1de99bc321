/*
 * Reports whether the stored text equals the text held by the current layout result. Kinds 0 and 1
 * return false when there is no holder.
 */
package app.tasks

import kotlin.jvm.internal.Lambda

class SelectionCheckLambda(
    val reviewDao: PurchaseResult?,
    val count: Int
): Lambda<Any?>(0), me.a_2 {
    override fun invoke(): Any? {
    return when(count) {
            0 -> {
                val holder = reviewDao
                // Delegates to kind 2. That branch applies !!, so the null check here is what
                // keeps it from throwing.
                if (holder != null) SelectionCheckLambda(holder, 2).invoke() as Boolean else false
            }
            1 -> {
                val holder = reviewDao
                if (holder != null) SelectionCheckLambda(holder, 2).invoke() as Boolean else false
            }
            else -> {
                val holder = reviewDao!!
                val text = holder.text
                val layoutResult = holder.layoutResult.getValue() as l2.f0_2?
                val layoutText: l2.f_2? = layoutResult?.a?.a
                // A null layout result compares text against null.
                text == layoutText
            }
            }
}
}
