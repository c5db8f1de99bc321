/*
 * Adapts a plain block into a suspend function that takes a y_2 value. It wraps the block in a
 * callback chosen by switchId and hands it to y1_2.d.
 */
package app.poetry.ui2

import app.poetry.input.ChannelQBody
import s.y1_2
import w1.y_2

class ChannelLoopSuspendLambda(
    private val block: () -> Unit,
    private val switchId: Int,
) : suspend (y_2) -> Unit {
    // switchId 决定用哪种回调包装 block 后交给 y1_2.d
    override suspend fun invoke(arg: y_2) {
        // Ids 0 to 6 pass the id plus one, 7 passes 9 and 8 passes 11. Any other id, negatives
        // included, uses ChannelQBody with 3.
        when (switchId) {
            0 -> y1_2.d(arg, null, io.ktor.utils.io.c_2(1, block))
            1 -> y1_2.d(arg, null, io.ktor.utils.io.c_2(2, block))
            2 -> y1_2.d(arg, null, io.ktor.utils.io.c_2(3, block))
            3 -> y1_2.d(arg, null, io.ktor.utils.io.c_2(4, block))
            4 -> y1_2.d(arg, null, io.ktor.utils.io.c_2(5, block))
            5 -> y1_2.d(arg, null, io.ktor.utils.io.c_2(6, block))
            6 -> y1_2.d(arg, null, io.ktor.utils.io.c_2(7, block))
            7 -> y1_2.d(arg, null, io.ktor.utils.io.c_2(9, block))
            8 -> y1_2.d(arg, null, io.ktor.utils.io.c_2(11, block))
            else -> y1_2.d(arg, null, ChannelQBody(3, block))
        }
    }
}
