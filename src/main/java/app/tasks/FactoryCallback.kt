/*
 * Each call returns a new LongState starting at 0, typed as Any.
 */
package app.tasks

import app.state.LongState

object FactoryCallback : () -> Any {
    override fun invoke(): Any = LongState(0L)
}
