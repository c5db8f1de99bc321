package app.poem

import androidx.compose.foundation2.b_2
import k1.q0_2
import app.poetry.model.PoemAnnotation
import n0.ca_2
import n0.f1_2

/**
 * Kind 0 draws the annotation block of a lazy list item, any other kind draws the tags of a flow row.
 */
class NoteAndTagsContent(
    @JvmField val kind: Int,
    @JvmField val items: ArrayList<*>,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * One class serves two lambdas; kind picks which body runs and which scope type the first
     * argument is cast to.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                scope as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Full-width box clipped to a 12f rounded shape, filled with the scheme colour
                    // at 60% alpha and padded by 14f.
                    val clipped = a.a_2.o(
                        androidx.compose.foundation.layout.c_2.c(d1.n_2.g, 1.0f),
                        c0.e_2.b(12f),
                    )
                    val colorSchemeLocal = f1_2.a
                    val boxModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.b(
                            clipped,
                            k1.v_2.b(0.6f, (composer.k(colorSchemeLocal) as n0.d1_2).r),
                            q0_2.a,
                        ),
                        14f,
                    )
                    val columnPolicy = v.q_2.a(v.j_2.g(8f), d1.b_2.H, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = d1.a_2.c(boxModifier, composer)
                    val factory = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(columnPolicy, c2.j_2.f, composer)
                    r0.d_2.T(columnLocals, c2.j_2.e, composer)
                    val setKeyHash = c2.j_2.g
                    if (composer.O || composer.K() != columnKeyHash) {
                        l7.b_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    r0.d_2.T(columnMaterialized, c2.j_2.d, composer)
                    val fontSize = l0.g_2.Y(12)
                    val fontWeight = q2.s_2.D
                    val letterSpacing = l0.g_2.Y(2)
                    // Fixed heading glyph drawn small with 2sp letter spacing above the
                    // annotations.
                    ca_2.b(
                        "\u6ce8", null, (composer.k(colorSchemeLocal) as n0.d1_2).s, fontSize, null, fontWeight, null,
                        letterSpacing, null, 0L, 0, false, 0, 0, null, null, composer, 12782598, 0, 130898,
                    )
                    composer.U(784465513)
                    // Every element of items must be a PoemAnnotation here, or the cast throws.
                    for (annotation in items) {
                        b_2.a(annotation as PoemAnnotation, composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return Unit
            }
            else -> {
                // Tag mode expects a flow-row scope and every element to be a TagEntry.
                scope as v.j0
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // An empty list draws nothing in either mode.
                    for (tag in items) {
                        tag as TagEntry
                        b_2.h(tag.label, tag.value, false, composer, 384)
                    }
                }
                return Unit
            }
        }
    }
}
