/*
 * Keeps a holder's layout result in sync and lets callbacks subscribe. Kind 0 stores each new
 * state and then forwards it. Any other kind adds its callback to layoutCallbacks and returns a
 * CallbackDisposable for it.
 */
package app.tasks

import kotlin.jvm.internal.Lambda

class StateBindingLambda(
    val isPlaying2: PurchaseResult?,
    val onPlayingStateChange: me.k_2?,
    val count: Int
): Lambda<Any?>(1), me.k_2 {
override fun invoke(valueSet: Any?): Any? {
return when(count) {
        0 -> {
                val newState = valueSet as l2.f0_2?
                val reviewDao = isPlaying2
                // Either target may be null. A null one is skipped, and the other is still
                // updated.
                if (reviewDao != null) {
                        reviewDao.layoutResult.setValue(newState)
                }
                val callback = onPlayingStateChange
                if (callback != null) {
                        callback.invoke(newState)
                }
                xd.a0_2.a
        }
        else-> {
                val reviewDao = isPlaying2!!
                val callbacks = reviewDao.layoutCallbacks
                val position = onPlayingStateChange
                // The same callback can be added more than once.
                callbacks.add(position)
                CallbackDisposable(reviewDao, 1, position)
        }
}
}
}
