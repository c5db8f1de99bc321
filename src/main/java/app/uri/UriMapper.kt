/*
 * Converts an input into another representation chosen by the constructor's kind, with one mapper
 * per kind. A byte array becomes a ByteBuffer, a Uri becomes a File, a p_2 yields its h field, a
 * resource id becomes an android.resource Uri, a name-based resource Uri becomes an id-based one,
 * and a string becomes a Uri. map dispatches on kind alone. Each mapper casts data to the type it
 * expects, so an input of the wrong type throws ClassCastException instead of returning null.
 */
package app.uri

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import fh.q_2
import java.io.File
import java.nio.ByteBuffer
import si.p_2
import v8.m_2
import yd.n_2
import image.loader.e_2

/**
 * 按 [kind] 把不同类型的数据映射为 ByteBuffer、File、Uri 等；不适用时返回 null。
 */
internal class UriMapper(private val kind: Int) {
    fun map(data: Any?, options: m_2): Any? {
        return when (kind) {
            0 -> ByteArrayMapper(data)
            1 -> FileUriMapper(data)
            2 -> DrawableMapper(data)
            3 -> ResourceMapper(data, options)
            4 -> PackageResourceMapper(data, options)
            else -> StringMapper(data)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun StringMapper(data: Any?): Uri? = Uri.parse(data as String)

    @Suppress("UNCHECKED_CAST")
    private fun FileUriMapper(data: Any?): File? {
        val uri = data as Uri
        if (e_2.c(uri)) return null
        val scheme = uri.scheme
        // Only Uris with no scheme or with the file scheme go on.
        if (scheme != null && scheme != "file") return null
        val path = uri.path ?: ""
        if (!q_2.I0(path, '/')) return null
        if (n_2.E0(uri.pathSegments) == null) return null
        return when {
            // With the file scheme, the decoded path is used; a scheme-less Uri uses its whole
            // string as the path.
            uri.scheme == "file" -> uri.path?.let { path -> File(path) }
            else -> File(uri.toString())
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun DrawableMapper(data: Any?): Any? = (data as p_2).h

    @Suppress("UNCHECKED_CAST")
    private fun ResourceMapper(data: Any?, options: m_2): Uri? {
        // Any boxed number is accepted and truncated to Int.
        val resourceId = (data as Number).toInt()
        val context = options.a
        try {
            // An unknown id throws NotFoundException, which becomes null, as does a null entry
            // name.
            if (context.resources.getResourceEntryName(resourceId) == null) return null
        } catch (_: Resources.NotFoundException) {
            return null
        }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resourceId".toUri()
    }

    @Suppress("UNCHECKED_CAST")
    private fun PackageResourceMapper(data: Any?, options: m_2): Uri? {
        val uri = data as Uri
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null

        if (uri.authority.isNullOrBlank() || uri.pathSegments.size != 2) return null

        val packageName = uri.authority ?: ""
        val packageResources =
            options.a.packageManager.getResourcesForApplication(packageName)
        // getIdentifier takes name, type and package, so segment 1 is the name and segment 0 the
        // type. It returns 0 when nothing matches, and check turns that into
        // IllegalStateException.
        val id = packageResources.getIdentifier(uri.pathSegments[1], uri.pathSegments[0], packageName)
        check(id != 0) { "Invalid android.resource URI: $uri" }

        // The type/name path is replaced by the numeric id, giving the same form ResourceMapper
        // builds.
        return "${uri.scheme}://$packageName/$id".toUri()
    }

    @Suppress("UNCHECKED_CAST")
    private fun ByteArrayMapper(data: Any?): ByteBuffer = ByteBuffer.wrap(data as ByteArray)
}
