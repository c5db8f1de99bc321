// caseId 0 of DeleteAccountContent (the top-bar action), moved out of DeleteAccountContent.kt: no
// built job reaches it yet, and PoetryIcons.actionIcon stands nowhere.
package app.poetry.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * keys must be a no-argument function, or the cast throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun deleteAccountTopBarAction(arg: Boolean, keys: Any?) {
    // arg hides the action while true.
    if (arg) IconButton(onClick = keys as () -> Unit, content = PoetryIcons.actionIcon)
}
