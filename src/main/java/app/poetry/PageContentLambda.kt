/*
 * Index-driven content builder: p2 selects the entry and p3 is the composer, while p1 is never
 * read. Kind 0 draws vertical character rows for one page of pageLines, kind 1 draws a verse
 * section timed by AnimationModel, and any other kind lays out a saved card's cover image.
 */
package app.poetry

import androidx.compose.runtime.Composer
import app.poem.ui.SavedCard
import app.poetry.ui3.CollectionList

internal class PageContentLambda(
    private val kind: Int,
    private val captured: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (p2 as Number).toInt(); val composer = p3 as Composer
                // An index beyond pageLines gives an empty row list instead of throwing.
                verticalCharRows(pageLines.getOrNull(index) ?: emptyList(), (captured as AnimationModel).duration, composer, 48)
                return Unit
            }
            1 -> {
                val index = (p2 as Number).toInt(); val composer = p3 as Composer; val factor = (p4 as Number).toInt()
                val model = captured as AnimationModel
                // The third argument is 500 times model.factor as a Long. The flags evaluate left
                // to right, so p4 = 112 gives 112 shr 3 = 14, then 14 and 14 = 14, then 14 or 48 =
                // 62.
                verseSection(index, model.duration, (500L * model.factor).toLong(), composer, factor shr 3 and 14 or 48)
                return Unit
            }
            else -> {
                val index = (p2 as Number).toInt(); val composer = p3 as r0.o_2
                // Unlike kind 0 there is no bounds check here, so an index outside the captured
                // list throws.
                @Suppress("UNCHECKED_CAST") val item = (captured as List<SavedCard>)[index]
                val q = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.c_2.c, 0.0f, 8, 1)
                // Box layout node holding the page image
                val measurePolicy = v.o_2.e(d1.b_2.z, false)
                val keyHash = composer.P
                val localMap = composer.m()
                val modifier = d1.a_2.c(q, composer)
                val factory = c2.j_2.b
                composer.Y()
                if (composer.O) composer.l(factory) else composer.h0()
                r0.d_2.T(measurePolicy, c2.j_2.f, composer)
                r0.d_2.T(localMap, c2.j_2.e, composer)
                val setKeyHash = c2.j_2.g
                if (composer.O || composer.K() != keyHash) l7.b_2.s(keyHash, composer, keyHash, setKeyHash)
                r0.d_2.T(modifier, c2.j_2.d, composer)
                CollectionList.coverImage(item.image, item.title, a.a_2.o(androidx.compose.foundation.layout.c_2.c(d1.n_2.g, 1f), c0.e_2.b(18)), a2.i_2.b, composer, 24576, 232)
                composer.p(true)
                return Unit
            }
        }
    }
}
