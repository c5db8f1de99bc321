package app.api

import kotlinx.coroutines.Dispatchers

/**
 * A Function0 whose [kind] picks what it supplies; kind 4 gives the IO dispatcher that
 * SettingsStore.defaultDispatcherLazy holds.
 */
class ClientConfigAction(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Any other kind throws only when invoked, never when the object is built.
        4 -> Dispatchers.IO
        else -> throw IllegalArgumentException("Unknown kind: $kind")
    }
}
