/*
 * Picks a result by kind: kind 0 returns a DisposableAction built from 2 and the target, and any
 * other kind calls onTap on the target and returns Unit.
 */
package app.tasks

import app.ui.SelectionController
import app.ui2.DisposableAction

internal class ActionLambda(
    private val target: SelectionController,
    private val kind: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        return when (kind) {
            0 -> {
                val selectionController2 = target
                DisposableAction(2, selectionController2)
            }
            else -> {
                target.onTap()
                Unit
            }
        }
    }
}
