package app.home

import app.ui7.ComposeUiHelpers

class GradientBackground(
    val startColor: Long,
    val endColor: Long
) : (m1.e_2) -> Unit {
    /**
     * Layer order matters: base gradient, then two glows, then a darkening veil drawn last over
     * all of them.
     */
    override fun invoke(e: m1.e_2) {
        // 1. 底层背景
        val colors = yd.o_2.d0(
            arrayOf(
                k1.v_2(ComposeUiHelpers.parseHexColor("#F7F2E5")),
                k1.v_2(k1.v_2.b(0.34f, startColor)),
                k1.v_2(k1.v_2.b(0.18f, endColor))
            )
        )
        // The linear gradient runs from the top-left corner (0,0) to the bottom-right corner
        // (width, height).
        m1.e_2.q(
            e,
            k1.i0(
                colors,
                oe.a_2.f(0.0f, 0.0f),
                oe.a_2.f(j1.f_2.d(e.g()), j1.f_2.b(e.g()))
            ),
            0L, 0L, 0.0f, null, 126
        )

        // 2. 主色光晕
        val transparent = k1.v_2.f
        // The glow is centered at the top-right corner with a radius of 0.85 of the longer side;
        // for example, 400x800 gives 680.
        m1.e_2.q(
            e,
            e7.i_2.x(
                yd.o_2.d0(arrayOf(k1.v_2(k1.v_2.b(0.38f, startColor)), k1.v_2(transparent))),
                oe.a_2.f(j1.f_2.d(e.g()), 0.0f),
                Math.max(j1.f_2.d(e.g()), j1.f_2.b(e.g())) * 0.85f,
                8
            ),
            0L, 0L, 0.0f, null, 126
        )

        // 3. 次色光晕
        m1.e_2.q(
            e,
            e7.i_2.x(
                yd.o_2.d0(arrayOf(k1.v_2(k1.v_2.b(0.2f, endColor)), k1.v_2(transparent))),
                oe.a_2.f(0.0f, j1.f_2.b(e.g())),
                Math.max(j1.f_2.d(e.g()), j1.f_2.b(e.g())) * 0.9f,
                8
            ),
            0L, 0L, 0.0f, null, 126
        )

        // 4. 阴影遮罩
        m1.e_2.X(e, k1.v_2.b(0.3f, k1.v_2.c), 0L, 0L, 0.0f, 126)
    }
}
