/*
 * Acts as a one-argument callback that writes into a single shared MutableState, with kind
 * choosing the cast applied to the incoming value; a value of the wrong type throws
 * ClassCastException. Kind 2 and any unlisted kind ignore the value and reset the state to false,
 * while kinds 11 and 17 read the state instead of writing it.
 */
package app.poem.ui

import android.net.Uri
import app.layout.DrawScope
import app.ui4.Candidate
import app.ui4.Card
import app.ui4.Entry
import app.ui4.ReviewPromptOutcome
import runtime.MutableState

// Stores the received value in [state]; [kind] selects which value type is expected.
class UpdateStateAction(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // A null value here throws NullPointerException, since the cast is to non-null Int.
            0 -> state.value = value as Int
            // A null Uri leaves the state unchanged; otherwise its string form is stored.
            1 -> (value as Uri?)?.let { state.value = it.toString() }
            2 -> state.value = false
            3 -> {
                state.value = value as String
            }
            4 -> {
                state.value = value as Selection
            }
            5 -> {
                state.value = value as DefaultSnapshot
            }
            6 -> state.value = value as String
            7 -> state.value = value as String
            8 -> state.value = value as String
            9 -> state.value = value as Boolean
            10 -> {
                val candidate = value as Candidate
                state.value = candidate
            }
            11 -> {
                // The state holds a callback, which is run instead of storing the value.
                @Suppress("UNCHECKED_CAST")
                (state.value as () -> Unit).invoke()
            }
            12 -> {
                state.value = value as String
            }
            13 -> {
                state.value = value as ReviewPromptOutcome
            }
            14 -> {
                state.value = value as Card
            }
            15 -> {
                state.value = value as Entry
            }
            16 -> state.value = value as String
            17 -> {
                // Content is drawn only while the state flag is set.
                if (state.value as Boolean) {
                    (value as DrawScope).drawContent()
                }
            }
            else -> {
                // Behaves like kind 2, discarding whatever value was passed.
                state.value = false
            }
        }
    }
}
