/*
 * Draws one of two composable bodies, chosen by kind: kind 0 builds up to two dropdown options,
 * and any other kind builds a place card from a PoetryPlace, a poem list and a click function. The
 * invoke method receives the scope, composer and change mask untyped and casts them, so the three
 * constructor slots mean different things per kind. For kind 0, first and second are option
 * holders and third is the menu's expansion holder; otherwise they are the place, the poems and
 * the click callback. In both kinds the flag field gates extra content: the second option, or the
 * loading state.
 */
package app.poem

import androidx.compose.foundation.layout.LayoutWeightElement
import components.PlaceComponents
import listeners.ItemListener
import app.poetry.model.PlacePoem
import app.poetry.model.PoetryPlace
import n0.ca_2
import n0.f1_2
import n0.ia_2
import n0.ja_2
import n0.k6_2
import r0.t0_2
import theme.PoemColors
import v.a1_2

/**
 * Kind 0 draws the options of the top bar's dropdown menu, any other kind draws the place card.
 */
class MenuAndCardContent(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val flag: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Both branches return Unit. An argument of the wrong type for the chosen kind fails at its
     * cast with a ClassCastException.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                scope as v.s_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                val menuExpanded = third as t0_2
                val secondOption = second as t0_2
                val firstOption = first as t0_2
                // Nothing is built when the mask has bit 16 set and bit 1 clear and composer.B()
                // returns true; only composer.O() runs. For example, masks 0x10 and 0x12 can take
                // this path, but 0x11 cannot.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The label gets selector 0 here and selector 1 for the second option. Each is
                    // wrapped by z0.f_2.c under its own fixed integer key.
                    val firstLabel = z0.f_2.c(-1153162628, OptionLabel(firstOption, 0), composer)
                    composer.U(-1228906715)
                    val firstChanged = composer.f(firstOption)
                    var firstClick = composer.K()
                    val empty = r0.l_2.a
                    // A new OptionClick is made only when composer.f reports firstOption as
                    // changed or the value from composer.K() is still the r0.l_2.a marker.
                    // Otherwise the stored lambda is reused across passes.
                    if (firstChanged || firstClick == empty) {
                        firstClick = OptionClick(firstOption, menuExpanded, 0)
                        composer.e0(firstClick)
                    }
                    val onFirstClick = firstClick as Function0<*>
                    composer.p(false)
                    val firstIcon = PoemTopBarIcons.firstOption
                    // The holder's value must be a Boolean. When it is true, the selected icon
                    // fills that argument slot; otherwise null is passed.
                    val firstSelected = firstOption.value as Boolean
                    n0.p_2.b(
                        firstLabel, onFirstClick, null, firstIcon,
                        if (firstSelected) PoemTopBarIcons.firstOptionSelected else null,
                        false, null, null, composer, 3078, 484,
                    )
                    // With flag false the dropdown has a single entry, and secondOption is cast
                    // above but never read.
                    if (flag) {
                        val secondLabel = z0.f_2.c(880870209, OptionLabel(secondOption, 1), composer)
                        composer.U(-1228868293)
                        val secondChanged = composer.f(secondOption)
                        var secondClick = composer.K()
                        if (secondChanged || secondClick == empty) {
                            secondClick = OptionClick(secondOption, menuExpanded, 1)
                            composer.e0(secondClick)
                        }
                        val onSecondClick = secondClick as Function0<*>
                        composer.p(false)
                        n0.p_2.b(
                            secondLabel, onSecondClick, null, PoemTopBarIcons.secondOption,
                            if (secondOption.value as Boolean) PoemTopBarIcons.secondOptionSelected else null,
                            false, null, null, composer, 3078, 484,
                        )
                    }
                }
                return Unit
            }
            else -> {
                scope as v.s_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The card is one column with spacing 12. Its children follow in order: the
                    // title row, the optional description, the chip row, the poem label and the
                    // poem area.
                    val padding = 18f
                    val modifier = d1.n_2.g
                    val cardModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
                    val spacing = v.j_2.g(12f)
                    // The casts assume the caller put the place in first, a List in second and a
                    // one-argument function in third.
                    val place = first as PoetryPlace
                    val poems = second as List<*>
                    val onClick = third as Function1<*, *>
                    val columnPolicy = v.q_2.a(spacing, d1.b_2.H, composer, 6)
                    val columnKeyHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = d1.a_2.c(cardModifier, composer)
                    val factory = c2.j_2.b
                    // The column, the title row and the chip row each go through the same
                    // sequence. First comes composer.Y(), then l(factory) when composer.O is true
                    // or h0() otherwise. Then the measure policy, locals, key hash and modifier
                    // are set through r0.d_2.T and the c2.j_2 setters, in that order.
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = c2.j_2.f
                    r0.d_2.T(columnPolicy, setMeasurePolicy, composer)
                    val setLocals = c2.j_2.e
                    r0.d_2.T(columnLocals, setLocals, composer)
                    val setKeyHash = c2.j_2.g
                    // The key hash is written only when composer.O is true or the stored value
                    // differs from the current hash, so an unchanged hash is left as is.
                    if (composer.O || composer.K() != columnKeyHash) {
                        l7.b_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = c2.j_2.d
                    r0.d_2.T(columnMaterialized, setModifier, composer)

                    // Title row: place name and poem count.
                    val verticalAlignment = d1.b_2.F
                    val titlePolicy = a1_2.b(v.j_2.a, verticalAlignment, composer, 48)
                    val titleKeyHash = composer.P
                    val titleLocals = composer.m()
                    val titleMaterialized = d1.a_2.c(modifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(titlePolicy, setMeasurePolicy, composer)
                    r0.d_2.T(titleLocals, setLocals, composer)
                    if (composer.O || composer.K() != titleKeyHash) {
                        l7.b_2.s(titleKeyHash, composer, titleKeyHash, setKeyHash)
                    }
                    r0.d_2.T(titleMaterialized, setModifier, composer)
                    val name = place.displayName()
                    val typographyLocal = ja_2.a
                    val titleStyle = (composer.k(typographyLocal) as ia_2).f
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        val message = r0.j0.g("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    // The name gets a weight of 1 with fill set to true. Inside the title row, it
                    // takes the width left over beside the count text.
                    ca_2.b(
                        name, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                        0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0,
                        65532,
                    )
                    // The count text joins place.poemCount with a fixed suffix. For example, a
                    // count of 12 yields "12" followed by that suffix.
                    val countText = d0.j0.g(place.poemCount, " \u9996")
                    val countStyle = (composer.k(typographyLocal) as ia_2).m
                    ca_2.b(
                        countText, null, PoemColors.accent, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        countStyle, composer, 384, 0, 65530,
                    )
                    composer.p(true)

                    composer.U(1602158287)
                    val description = place.description
                    // A null, empty or whitespace-only description draws nothing. The group opened
                    // by U(1602158287) is still followed by p(false), so both outcomes leave the
                    // same call pairing.
                    if (description != null && !description.isBlank()) {
                        val descriptionStyle = (composer.k(typographyLocal) as ia_2).k
                        ca_2.b(
                            description, null, (composer.k(f1_2.a) as n0.d1_2).s, 0L, null, null, null, 0L, null, 0L,
                            0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65530,
                        )
                    }
                    composer.p(false)

                    // Horizontally scrollable row of dynasties and categories.
                    val chipsModifier = l0.c_2.H(modifier, l0.c_2.L(composer))
                    val chipsPolicy = a1_2.b(v.j_2.g(8f), d1.b_2.E, composer, 6)
                    val chipsKeyHash = composer.P
                    val chipsLocals = composer.m()
                    val chipsMaterialized = d1.a_2.c(chipsModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(chipsPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(chipsLocals, setLocals, composer)
                    if (composer.O || composer.K() != chipsKeyHash) {
                        l7.b_2.s(chipsKeyHash, composer, chipsKeyHash, setKeyHash)
                    }
                    r0.d_2.T(chipsMaterialized, setModifier, composer)
                    composer.U(-229359741)
                    // Dynasty tags come first, then category labels, each loop in its own group
                    // within a row spaced 8 apart. Empty lists add no chips, but the row itself is
                    // still built.
                    for (dynasty in place.dynasties) {
                        PlaceComponents.dynastyTag(dynasty, composer, 0)
                    }
                    composer.p(false)
                    composer.U(-229357377)
                    for (category in place.categories) {
                        PlaceComponents.categoryLabel(category, composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)

                    val isLoading = flag
                    // While flag is true the value is a fixed loading text. Otherwise it counts
                    // every poem, not only the ones shown: seven poems give 7 plus a suffix, even
                    // though only five cards appear.
                    PlaceComponents.labelValue(
                        "\u76f8\u5173\u8bd7\u8bcd",
                        if (isLoading) "\u52a0\u8f7d\u4e2d" else d0.j0.g(poems.size, " \u9996\u53ef\u8bfb"),
                        composer,
                        6,
                    )
                    // There are three cases. Loading with no poems draws k6_2.a, and no poems
                    // while not loading draws a fixed empty-state text. Any non-empty list draws
                    // cards, even while flag is still true.
                    if (isLoading && poems.isEmpty()) {
                        composer.U(1602185032)
                        k6_2.a(
                            androidx.compose.foundation.layout.c_2.l(modifier, 28f), 0L, 0.0f, 0L, 0, composer, 6,
                            30,
                        )
                        composer.p(false)
                    } else if (poems.isEmpty()) {
                        composer.U(-1871784758)
                        val emptyStyle = (composer.k(ja_2.a) as ia_2).l
                        ca_2.b(
                            "\u6b64\u5730\u6682\u65e0\u6536\u5f55\u8bd7\u8bcd", null,
                            (composer.k(f1_2.a) as n0.d1_2).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, emptyStyle, composer, 6, 0, 65530,
                        )
                        composer.p(false)
                    } else {
                        composer.U(-1871558768)
                        // At most five poems are listed on the card.
                        for (poem in poems.take(5)) {
                            // Each element must be a PlacePoem; anything else throws at this cast.
                            poem as PlacePoem
                            composer.U(-229336044)
                            // The infix or evaluates both composer.f calls on every pass. A new
                            // ItemListener over onClick, selector 24 and this poem is made when
                            // either input changed or the slot still holds the marker. Each poem
                            // has its own group and stored listener, so three poems keep three
                            // listeners.
                            val clickChanged = composer.f(onClick) or composer.f(poem)
                            var poemClick = composer.K()
                            if (clickChanged || poemClick == r0.l_2.a) {
                                poemClick = ItemListener(onClick, 24, poem)
                                composer.e0(poemClick)
                            }
                            val onPoemClick = poemClick as Function0<*>
                            composer.p(false)
                            PlaceComponents.poemCard(poem, onPoemClick, composer, 0)
                        }
                        composer.p(false)
                    }
                    // Up to this point the column's children are complete, and every branch above
                    // has balanced its own U and p(false) calls.
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
