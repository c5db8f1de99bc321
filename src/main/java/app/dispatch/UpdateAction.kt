/*
 * Copies a new registry, key, saver, value and inputs into the target holder. If an entry exists
 * and the registry or key changed, it releases that entry and registers again.
 */
package app.dispatch

import drawing.DrawState
import kotlin.jvm.internal.Lambda

class UpdateAction(
    @JvmField val target: SaveableEntryHolder,
    @JvmField val newEnabled: ValueSaver,
    @JvmField val newValue: SaveRegistry,
    @JvmField val newName: String,
    @JvmField val newData: Any?,
    @JvmField val newArray: Array<Any?>,
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        var changed = false
        if (target.registry !== newValue) {
            target.registry = newValue
            changed = true
        }
        if (target.key != newName) {
            target.key = newName
            changed = true
        }
        // Changes to the saver, value or inputs never cause re-registration; only a different
        // registry or key does.
        target.saver = newEnabled
        target.value = newData
        target.inputs = newArray
        val entry = target.entry
        // re-register under the new registry or key
        if (entry != null && changed) {
            (entry as DrawState).release()
            target.entry = null
            target.register()
        }
        return Unit
    }
}
