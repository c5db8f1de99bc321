/*
 * Tells whether Ctrl is held during a key event passed as Any.
 */
package app.tasks

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.isCtrlPressed

internal class CtrlPressedProperty : Any() {
    fun get(event: Any): Boolean {
        return (event as KeyEvent).isCtrlPressed
    }
}
