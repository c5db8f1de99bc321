/*
 * Draws the text 重试 (retry) in a row scope, unless the masked changed bits equal 16 and
 * composer.B() returns true, when only composer.O() runs.
 */
package app.poem.ui2

import n0.ca_2
import v.c1_2

object RetryButtonContent : (c1_2, r0.o_2, Int) -> Unit {
    override fun invoke(rowScope: c1_2, composer: r0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            ca_2.b(
                "重试", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                131070
            )
        }
    }
}
