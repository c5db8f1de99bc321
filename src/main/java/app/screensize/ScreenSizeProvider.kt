/*
 * Gives a square size whose two sides both come from the larger of the display's width and height
 * in pixels.
 */
package app.screensize

import android.content.Context
import kotlin.math.max

internal class ScreenSizeProvider(private val context: Context) : ScreenSizeResolver {

    override suspend fun get(): Size {
        val displayMetrics = context.resources.displayMetrics
        // On a 1080x2400 display maxSize is 2400, so the result is 2400 by 2400.
        val maxSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dim = MaxDimension(maxSize)
        return Size(dim, dim)
    }

    /**
     * Two providers are equal when they share the same context.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenSizeProvider) return false
        return context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
