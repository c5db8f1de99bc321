/*
 * Renders small text pieces chosen by kind. Kind 0 is a phone-field decoration that shows a 请输入手机号
 * placeholder while text is empty and then draws the inner field. Kind 1 draws a title padded 4 at
 * top, and any other kind draws the same title padded 14.
 */
package app.login

import k1.v_2
import n0.ca_2
import r0.o_2

class LoginTextLambda(
    private val text: String,
    private val kind: Int,
) : Function3<Any, o_2, Int, Unit> {

    override fun invoke(scope: Any, composer: o_2, changed: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val inner = scope as Function2<o_2, Int, Unit>
                // scope is the inner field lambda, and its change state fills the low bits. dirty
                // and 0xe forwards just those bits to it.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.h(inner)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(734401461)
                    // Placeholder shown while the input is empty.
                    if (text.length == 0) {
                        ca_2.b(
                            "请输入手机号", null, v_2.b(0.4f, placeholderColor), l0.g_2.Y(14), null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3456, 0, 131058
                        )
                    }
                    composer.p(false)
                    inner.invoke(composer, dirty and 0xe)
                }
            }
            1 -> itemTitle(composer, changed, 4f)
            else -> itemTitle(composer, changed, 14f)
        }
    }

    private fun itemTitle(composer: o_2, changed: Int, top: Float) {
        // Checks mask 0x11 directly on changed, since there is no scope to fold in. A value of 16
        // with bit 0 clear allows skipping.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val horizontal = 16f
            val modifier = androidx.compose.foundation.layout.a_2.n(d1.n_2.g, horizontal, top, horizontal, 0.0f, 8)
            l0.d_2.s(text, modifier, composer, 48)
        }
    }
}
