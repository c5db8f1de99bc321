/*
 * Maps mode to a selection action on the controller: modes 0 to 3 select all, enter selection
 * mode, copy or cut and return true; modes 4 to 6 copy, cut or select all, then return
 * hideToolbar's result; any other mode returns paste's result.
 */
package app.tasks

import app.selection.SelectionController

class StateCallback(
    val store: SelectionController,
    val mode: Int,
) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            store.selectAll()
            true
        }
        1 -> {
            store.enterSelectionMode(true)
            true
        }
        2 -> {
            store.copy(true)
            true
        }
        3 -> {
            store.cut()
            true
        }
        4 -> {
            store.copy(true)
            store.hideToolbar()
        }
        5 -> {
            store.cut()
            store.hideToolbar()
        }
        6 -> {
            store.selectAll()
            store.hideToolbar()
        }
        else -> store.paste()
    }
}
