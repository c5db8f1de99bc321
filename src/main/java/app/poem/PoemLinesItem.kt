package app.poem

import androidx.compose.foundation2.b_2
import app.poetry.model.Poem
import n0.ca_2
import n0.f1_2
import theme.PoemFont

/**
 * Composable body for one list item that lays out every paragraph of a poem in a column,
 * optionally each followed by its translation line.
 */
class PoemLinesItem(
    @JvmField val showTranslation: Boolean,
    @JvmField val poem: Poem,
    @JvmField val showHeader: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scope as androidx.compose.foundation.lazy.a_2
        val composer = composerArg as r0.o_2
        val changed = (changedArg as Number).toInt()
        val alignment = d1.b_2.I
        // Bits 0x11 of the changed mask equal 16 when no parameter changed; if the composer can
        // also skip, the whole body is skipped and the previous output reused.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val modifier = d1.n_2.g
            val columnModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val showTranslation = this.showTranslation
            // Lines are spaced tighter when a translation follows each one.
            val columnPolicy = v.q_2.a(v.j_2.g(if (showTranslation) 14f else 18f), alignment, composer, 48)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = d1.a_2.c(columnModifier, composer)
            val factory = c2.j_2.b
            composer.Y()
            // The node is created only while inserting for the first time; on recomposition the
            // existing node is reused instead.
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            r0.d_2.T(columnPolicy, c2.j_2.f, composer)
            r0.d_2.T(columnLocals, c2.j_2.e, composer)
            val setKeyHash = c2.j_2.g
            // The composite key hash is written only on insert or when it differs from the stored
            // one, so an unchanged node is not rewritten.
            if (composer.O || composer.K() != columnKeyHash) {
                l7.b_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            r0.d_2.T(columnMaterialized, c2.j_2.d, composer)
            composer.U(784366666)
            val poem = this.poem
            // Each paragraph gets its own inner column with 8f spacing, so a line and its
            // translation stay grouped apart from the outer spacing.
            poem.paragraphs.forEachIndexed { index, paragraph ->
                var shownTranslation: String? = null
                val lineModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val linePolicy = v.q_2.a(v.j_2.g(8f), alignment, composer, 54)
                val lineKeyHash = composer.P
                val lineLocals = composer.m()
                val lineMaterialized = d1.a_2.c(lineModifier, composer)
                val lineFactory = c2.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(lineFactory)
                } else {
                    composer.h0()
                }
                r0.d_2.T(linePolicy, c2.j_2.f, composer)
                r0.d_2.T(lineLocals, c2.j_2.e, composer)
                val setLineKeyHash = c2.j_2.g
                if (composer.O || composer.K() != lineKeyHash) {
                    l7.b_2.s(lineKeyHash, composer, lineKeyHash, setLineKeyHash)
                }
                r0.d_2.T(lineMaterialized, c2.j_2.d, composer)
                // With showHeader the paragraph goes through a separate composable; otherwise it
                // is drawn as 22sp text with a 38sp line height.
                if (showHeader) {
                    composer.U(122670624)
                    b_2.i(paragraph, composer, 0)
                    composer.p(false)
                } else {
                    composer.U(122911215)
                    val fontFamily = PoemFont.family
                    val fontWeight = q2.s_2.A
                    val fontSize = l0.g_2.Y(22)
                    val lineHeight = l0.g_2.Y(38)
                    val color = (composer.k(f1_2.a) as n0.d1_2).q
                    ca_2.b(
                        paragraph, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), color, fontSize, null,
                        fontWeight, fontFamily, 0L, w2.i_2(3), lineHeight, 0, false, 0, 0, null, null, composer,
                        1772592, 6, 129424,
                    )
                    composer.p(false)
                }
                // This group is opened and closed even when showTranslation is false, keeping the
                // group structure identical across both branches.
                composer.U(1250914572)
                if (showTranslation) {
                    // Translations are matched by index; a missing index or a blank string shows
                    // no translation under that paragraph.
                    val translation = poem.translation.getOrNull(index)
                    if (translation != null && !translation.isBlank()) {
                        shownTranslation = translation
                    }
                    if (shownTranslation != null) {
                        val fontFamily = PoemFont.family
                        val fontWeight = q2.s_2.A
                        val fontSize = l0.g_2.Y(15)
                        val lineHeight = l0.g_2.Y(24)
                        val color = (composer.k(f1_2.a) as n0.d1_2).s
                        ca_2.b(
                            shownTranslation, androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), color,
                            fontSize, null, fontWeight, fontFamily, 0L, w2.i_2(3), lineHeight, 0, false, 0, 0, null,
                            null, composer, 1772592, 6, 129424,
                        )
                    }
                }
                // Closes the translation group, then the paragraph's column node.
                composer.p(false)
                composer.p(true)
            }
            // Closes the group opened before the loop, then the outer column node.
            composer.p(false)
            composer.p(true)
        }
        return Unit
    }
}
