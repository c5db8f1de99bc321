/*
 * Guarded event callback: kind 0 invokes the stored function and sets flag, so it runs at most
 * once while flag stays true; other kinds keep replacing callback's value with d() of the argument
 * until flag is set.
 */
package app.poetry

import androidx.compose.runtime.MutableState
import l2.f0_2

internal class FlagCallback(private val kind: Int, private val flag: MutableState<Boolean>, private val callback: MutableState<Any?>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val c = p1 as j1.c_2
                @Suppress("UNCHECKED_CAST")
                if (!flag.value) { flag.value = true; (callback.value as () -> Any?).invoke() }
                Unit
            }
            else -> {
                val result = p1 as f0_2
                if (!flag.value) callback.value = result.d()
                Unit
            }
        }
    }
}
