/*
 * Suspending handler over y_2 with two modes that share the same two states: kind 0 hands p1 to
 * y1_2.d with a FlagCallback, and other kinds pass it to awaitGestures around a
 * PointerStateHandler.
 */
package app.poetry

import androidx.compose.runtime.MutableState
import app.author.PointerStateHandler
import app.poetry.ui3.ListUtilsKt
import s.y1_2
import s.z1
import w1.y_2

internal class StateCollector(
    private val kind: Int,
    private val flagSource: MutableState<Boolean>,
    private val valueSource: MutableState<Any?>,
) : suspend (y_2) -> Unit {
    override suspend fun invoke(p1: y_2) {
        when (kind) {
            0 -> {
                // For this kind, valueSource must hold a () -> Any? function.
                y1_2.d(p1, null, FlagCallback(0, flagSource, valueSource), 7)
                return Unit
            }
            else -> {
                ListUtilsKt.awaitGestures(p1, z1(PointerStateHandler(flagSource, valueSource), null))
                return Unit
            }
        }
    }
}
