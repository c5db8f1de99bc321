/*
 * Builds the cache key for image data given as a Uri. An android.resource Uri gets its string plus
 * a hyphen and the current night-mode bits, so one resource under light and dark themes gets two
 * keys. Any other Uri is keyed by its string alone.
 */
package app.image2

import android.content.res.Configuration
import android.net.Uri
import app.request.RequestContext

class ResourceUriKeyer : ImageKeyer {
    override fun key(data: Any, size: RequestContext): String {
        // Data that is not a Uri throws ClassCastException here.
        val m = data as Uri
        if (m.scheme == "android.resource") {
            val uri: String = m.toString()

           // The night mode bits of the configuration become part of the key
           return when (size.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                Configuration.UI_MODE_NIGHT_YES ->  {
                    uri + "-" + Configuration.UI_MODE_NIGHT_YES
                }

               Configuration.UI_MODE_NIGHT_NO -> {
                   uri + "-" + Configuration.UI_MODE_NIGHT_NO
               }

               Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                   uri + "-" + Configuration.UI_MODE_NIGHT_UNDEFINED
               }
               else -> {
                   // Any other masked value is appended as its raw number, the same form the three
                   // named branches produce.
                   uri + "-" + (size.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
               }
           }
        }
        return m.toString()
    }
}
