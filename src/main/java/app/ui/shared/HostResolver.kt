package app.ui.shared

import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import d.i0
import d.j0
import eh.m_2

/**
 * Resolves an [i0] host from composition context:
 *
 *  1. [hostLocal], if a value was provided.
 *  2. The view hierarchy of the current view.
 *  3. The chain of [ContextWrapper]s around the current context.
 *
 * Returns null only if none of these finds a host.
 */
object HostResolver {

	/**
	 * The default is UuidSupplier.noHost, whose invoke returns null, so without a provided value
	 * the lookup goes on to the view.
	 */
	@Suppress("UNCHECKED_CAST")
	val hostLocal = staticCompositionLocalOf(UuidSupplier.noHost as () -> i0?)

	@Composable
	fun resolveHost(): i0? {
		var host = hostLocal.current
		if (host == null) {
			val view = LocalView.current
			// The view hierarchy is searched second; a null result leads on to the context chain.
			host = m_2.x0(m_2.D0(m_2.z0(view, j0.y), j0.z)) as i0?
		}
		if (host == null) {
			var context: Context? = LocalContext.current
			// Unwrap until a wrapper is itself a host; a context that is no wrapper yields null
			while (true) {
				if (context !is ContextWrapper) {
					context = null
					break
				}
				if (context is i0) break
				context = context.baseContext
			}
			// Null when unwrapping reached a non-wrapper context without meeting a host.
			host = context as i0?
		}
		return host
	}
}
