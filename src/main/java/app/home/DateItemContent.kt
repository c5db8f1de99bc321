package app.home

import app.poetry.model.HomeIssue
import app.poetry.model.Poem

class DateItemContent(
    val kind: Int,
    val onClick: (Any?) -> Unit,
    val itemContent: (Any?, Any?, Any?) -> Unit,
    val filters: HomeIssue?,
    val area: Poem?,
) : (androidx.compose.foundation.lazy.a_2, r0.o_2, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.lazy.a_2, composer: r0.o_2, changed: Int) {
        when (kind) {
            0 -> {
                // With no relevant change and skipping allowed, the previous output is kept and
                // nothing is recomposed.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // In this variant, horizontal and top padding are both 16; the other variant
                    // uses a top padding of 8.
                    val horizontalPadding = 16f
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        d1.n_2.g, horizontalPadding, horizontalPadding, horizontalPadding, 0.0f, 8
                    )
                    val measurePolicy = v.o_2.e(d1.b_2.g, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = d1.a_2.c(modifier, composer)
                    val constructor = c2.j_2.b
                    composer.Y()
                    // A node is created when inserting and reused otherwise; the measure policy,
                    // locals and modifier are written afterward in either case.
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(measurePolicy, c2.j_2.f, composer)
                    r0.d_2.T(localMap, c2.j_2.e, composer)
                    val setKeyHash = c2.j_2.g
                    // The key hash is written again only on insert or when the stored value
                    // differs from the current one.
                    if (composer.O || composer.K() != compositeKeyHash) {
                        l7.b_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    r0.d_2.T(materialized, c2.j_2.d, composer)
                    composer.U(-1328922095)
                    // Reuse the remembered click handler unless an input changed
                    val invalid = composer.h(filters) or composer.h(area) or
                            composer.f(itemContent) or composer.f(onClick)
                    var onCardClick = composer.K()
                    // A new click lambda is stored when any input changed or the slot is still
                    // empty.
                    if (invalid || onCardClick === r0.l_2.a) {
                        val lambda = DateItemLambda(0, onClick, itemContent, filters, area)
                        composer.e0(lambda)
                        onCardClick = lambda
                    }
                    composer.p(false)
                    PoemComponents.PoemCard(area, onCardClick as () -> Unit, null, composer, 0)
                    composer.p(true)
                }
            }
            else -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val horizontalPadding = 16f
                    val topPadding = 8f
                    val modifier = androidx.compose.foundation.layout.a_2.n(
                        d1.n_2.g, horizontalPadding, topPadding, horizontalPadding, 0.0f, 8
                    )
                    val measurePolicy = v.o_2.e(d1.b_2.g, false)
                    val compositeKeyHash = composer.P
                    val localMap = composer.m()
                    val materialized = d1.a_2.c(modifier, composer)
                    val constructor = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(measurePolicy, c2.j_2.f, composer)
                    r0.d_2.T(localMap, c2.j_2.e, composer)
                    val setKeyHash = c2.j_2.g
                    if (composer.O || composer.K() != compositeKeyHash) {
                        l7.b_2.s(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    r0.d_2.T(materialized, c2.j_2.d, composer)
                    composer.U(-1328830863)
                    // Same caching as in the first variant, but the lambda is built with kind 1.
                    val invalid = composer.h(filters) or composer.h(area) or
                            composer.f(itemContent) or composer.f(onClick)
                    var onCardClick = composer.K()
                    if (invalid || onCardClick === r0.l_2.a) {
                        val lambda = DateItemLambda(1, onClick, itemContent, filters, area)
                        composer.e0(lambda)
                        onCardClick = lambda
                    }
                    composer.p(false)
                    PoemComponents.PoemCard(area, onCardClick as () -> Unit, null, composer, 0)
                    composer.p(true)
                }
            }
        }
    }
}
