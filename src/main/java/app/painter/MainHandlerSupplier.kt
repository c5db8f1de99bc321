/*
 * Builds a Handler on the main looper and serves as the lazy initializer for mainHandler, through
 * one shared instance.
 */
package app.painter

import android.os.Handler
import android.os.Looper

internal class MainHandlerSupplier : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())

    companion object {
        val instance: MainHandlerSupplier = MainHandlerSupplier()
    }
}
