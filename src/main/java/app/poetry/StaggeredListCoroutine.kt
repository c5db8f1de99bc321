/*
 * Runs one of two suspend bodies chosen by caseIndex when launched in a coroutine. The first
 * counts a shared integer state up from zero toward a list's size, one step per delay. The other
 * branch passes captured values to a helper call whose result is not returned.
 */
package app.poetry

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StaggeredListCoroutine(
    private val arg1: Any?,
    private val arg2: Long,
    private val arg3: Any?,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                // Reveals the list entries one by one, waiting arg2 milliseconds between steps
                val composeKey = arg3 as MutableIntState
                PoemScreens.getVerseGroups()
                composeKey.intValue = 0

                // With 3 entries, the state goes 1, 2, 3 with a delay after each step. The loop
                // returns at the next check, after three delays.
                while (true) {
                    PoemScreens.getVerseGroups()
                    if (composeKey.intValue >= (arg1 as List<*>).size) {
                        return
                    }
                    composeKey.intValue = composeKey.intValue + 1

                    delay(arg2)
                }
            }
            else -> {
                val node = arg3 as o.u0_2
                val data = arg1 as o.s0_2

                // arg2 is wrapped by x2.j_2 before being passed along with data.a and node.J.
                val result = p.c_2.c(data.a, x2.j_2(arg2), node.J, null, 12)

                (result as p.h_2).b
            }
        }
    }
}
