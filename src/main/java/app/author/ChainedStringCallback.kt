/*
 * Wraps two callbacks into one String consumer: each call passes the text to onText, then fires
 * onDone, whatever kind holds.
 */
package app.author

internal class ChainedStringCallback(
    private val onText: (String) -> Unit,
    private val onDone: () -> Unit,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            0 -> {
                onText(text)
                onDone()
            }

            else -> {
                onText(text)
                onDone()
            }
        }
    }
}
