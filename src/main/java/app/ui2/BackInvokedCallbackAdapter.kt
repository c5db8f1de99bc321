/*
 * Adapts an optional no-argument callback to OnBackInvokedCallback; kind 0 skips a null callback,
 * other kinds require one.
 */
package app.ui2

import android.window.OnBackInvokedCallback

class BackInvokedCallbackAdapter(private val kind: Int, private val callback: (() -> Unit)?) : OnBackInvokedCallback {

    override fun onBackInvoked() {
        when (kind) {
            0 -> callback?.invoke()
            1 -> callback!!.invoke()
            else -> callback!!.invoke()
        }
    }
}
