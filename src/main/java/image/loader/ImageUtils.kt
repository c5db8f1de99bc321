/*
 * Static helpers for image loading: fixed bitmap config choices, closing without checked
 * exceptions, MIME lookup from a URL-like string, android_asset file-URI detection, and mapping a
 * size and scale to an int.
 */
package image.loader

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.android.gms.internal.ads.sr0
import si.o_2
import java.io.Closeable

object ImageUtils {
    @JvmField
    val PREFERRED_CONFIGS = arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)

    @JvmField
    val HARDWARE_CONFIG = Bitmap.Config.HARDWARE
    @JvmField
    val EMPTY_SET: o_2 = o_2(ArrayList<String>(20).toTypedArray())

    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
            return
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
            return
        }
    }

    @JvmStatic
    fun getMimeType(map: MimeTypeMap, str: String?): String? {
        if (str == null || str.isBlank()) {
            return null
        }
        // Strip fragment and query before taking the extension
        val substringBefore = str.substringBefore('#').substringBefore('?')
        // E.g. "a/b.photo.JPG?x=1#top" becomes "a/b.photo.JPG", then "b.photo.JPG", then extension
        // "JPG"; a name with no dot passes an empty extension.
        return map.getMimeTypeFromExtension(
            substringBefore.substringAfterLast('/', substringBefore).substringAfterLast('.', "")
        )
    }

    @JvmStatic
    fun isAndroidAsset(uri: Uri): Boolean {
        return uri.scheme == "file" && uri.pathSegments.first() == "android_asset"
    }

    @JvmStatic
    fun resolveDimension(size: l0.h_2, scale: w8.f_2): Int {
        // A w8.a_2 size returns its c field; other sizes map by scale ordinal: 0 gives
        // Int.MIN_VALUE, 1 gives Int.MAX_VALUE, and any other throws sr0.
        if (size is w8.a_2) {
            return size.c
        }
        val ordinal = scale.ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw sr0(0)
            }
            return Int.MAX_VALUE
        }
        return Int.MIN_VALUE
    }
}
