package app.poetry

/**
 * Draws four layered shapes around the canvas centre. Their sizes and offsets follow three states
 * read as numbers; the flags are split at 0.5.
 */
class DecorativeCanvasDrawer(
    private val primaryColor: Long,
    private val progressState: p.f0_2,
    private val upState: p.f0_2,
    private val sideState: p.f0_2,
    private val secondaryColor: Long,
    private val accentColor: Long,
    private val tertiaryColor: Long
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {

        val drawScope = p1 as m1.e_2

        val centerX = j1.f_2.d(drawScope.g()) / 2f
        val centerY = j1.f_2.b(drawScope.g()) / 2f
        // This is the smaller canvas side, not half of it. Each shape's size is a fraction of it:
        // 0.62, 0.4, 0.22 and 0.045.
        val radius = Math.min(j1.f_2.d(drawScope.g()), j1.f_2.b(drawScope.g()))

        // Nothing is drawn on an empty or zero-width canvas.
        if (!(radius <= 0f)) {
            // For progress 0..1 this maps to 0.84..1.22. On a 400x300 canvas at progress 1, the
            // first size is 300*0.62*1.22, about 227.
            val maxScale = (progressState.value as Number).toFloat() * 0.38000005f + 0.84f
            val siderRadius = (progressState.value as Number).toFloat() * 0.28999996f + 0.36f
            // The flags flip the sign of each offset, moving the shape to the opposite side of
            // centre.
            val offsetX = if ((upState.value as Number).toFloat() > 0.5f) 34f else -30f
            val offsetY = if ((sideState.value as Number).toFloat() > 0.5f) -26f else 22f
            val size = radius * 0.62f * maxScale

            val rectangle = e7.i_2.x(
                listOf(
                    k1.v_2(k1.v_2.b(siderRadius * 0.26f, primaryColor)),
                    k1.v_2(k1.v_2.b(0f, primaryColor))
                ),
                oe.a_2.f(centerX + offsetX, centerY + offsetY),
                size, 8
            )
            drawScope.k(rectangle, size, oe.a_2.f(centerX + offsetX, centerY + offsetY))

            // The progress is inverted, so the second shape grows as the first shrinks: scale runs
            // 1.16 down to 0.9.
            val auth = 1f - (progressState.value as Number).toFloat()
            val startScale = auth * 0.26f + 0.9f
            val width = auth * 0.19999999f + 0.5f
            val auth2 = if ((sideState.value as Number).toFloat() > 0.5f) -28f else 24f
            val authErrorMessage = if ((upState.value as Number).toFloat() > 0.5f) 20f else -18f
            val forgotPassword = 0.4f * radius * startScale
            val rectangle2 = e7.i_2.x(
                listOf(
                    k1.v_2(k1.v_2.b(width * 0.3f, secondaryColor)),
                    k1.v_2(k1.v_2.b(0f, secondaryColor))
                ),
                oe.a_2.f(centerX + auth2, centerY + authErrorMessage),
                forgotPassword, 8
            )
            drawScope.k(rectangle2, forgotPassword, oe.a_2.f(centerX + auth2, centerY + authErrorMessage))

            // The third shape scales from 0.9 to 1.12 with progress.
            val authScale = (progressState.value as Number).toFloat() * 0.22000003f + 0.9f
            val maxHeight = if ((upState.value as Number).toFloat() > 0.5f) -12f else 12f
            val seed = if ((sideState.value as Number).toFloat() > 0.5f) 10f else -10f
            val viewSize = 0.22f * radius * authScale
            val rectangle3 = e7.i_2.x(
                listOf(
                    k1.v_2(k1.v_2.b(0.62f, accentColor)),
                    k1.v_2(k1.v_2.b(0.34f, secondaryColor)),
                    k1.v_2(k1.v_2.b(0f, secondaryColor))
                ),
                oe.a_2.f(centerX + maxHeight, centerY + seed),
                viewSize, 8
            )
            drawScope.k(rectangle3, viewSize, oe.a_2.f(centerX + maxHeight, centerY + seed))

            // The smallest shape scales from 0.88 to 1.14 with progress.
            val redo = (progressState.value as Number).toFloat() * 0.26f + 0.88f
            val appendToDb = (progressState.value as Number).toFloat() * 0.25f + 0.55f
            val maxY = if ((sideState.value as Number).toFloat() > 0.5f) 6f else -6f
            val minY = if ((upState.value as Number).toFloat() > 0.5f) -5f else 5f
            val textSize = 0.045f * radius * redo
            val rectangle4 = e7.i_2.x(
                listOf(
                    k1.v_2(k1.v_2.b(appendToDb * 0.85f, tertiaryColor)),
                    k1.v_2(k1.v_2.b(0f, tertiaryColor))
                ),
                oe.a_2.f(centerX + maxY, centerY + minY),
                textSize, 8
            )
            drawScope.k(rectangle4, textSize, oe.a_2.f(centerX + maxY, centerY + minY))
        }

        return Unit
    }
}
