/*
 * Calls target.onStop when mode is 0 and target.onCancel for any other mode.
 */
package app.tasks

class CancelCallback(
    val target: PoemRepositoryHandle,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> target.onStop()
            else -> target.onCancel()
        }
    }
}
