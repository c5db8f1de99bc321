/*
 * Draws the body of a poet card inside a padded column. The column holds a header row with the
 * 诗人足迹 title, a subtitle for the selected poet, and a k6_2.a element while loading or on error.
 * Below it is a row of at most 18 poet chips, then exactly one of: the title text, an empty-data
 * message, a larger k6_2.a element, a no-stations message, or a route overview with up to 8
 * station items. Every choice is made from the constructor values on each invoke, and clicks leave
 * only through onPoetClick and onStationClick.
 */
package app.poem.ui2

import actions.PoetClickLambda
import androidx.compose.foundation.layout.LayoutWeightElement
import labels.PoetLabelLambda
import app.poetry.model.Poet
import app.poetry.model.PoetRouteStop
import n0.c1_2
import n0.ca_2
import n0.f1_2
import n0.ia_2
import n0.j4_2
import n0.ja_2
import n0.k6_2
import r0.j0
import theme.ThemeColors
import v.a1_2
import v.s_2

class PoetCard(
    val title: String?,
    val stations: List<PoetRouteStop>,
    val poets: List<Poet>,
    val isLoading: Boolean,
    val isError: Boolean,
    val selectedPoet: Poet?,
    val onPoetClick: (Poet) -> Unit,
    val onStationClick: (PoetRouteStop) -> Unit
) : (s_2, r0.o_2, Int) -> Unit {
    override fun invoke(columnScope: s_2, composer: r0.o_2, changed: Int) {
        val startAlignment = d1.b_2.H
        // The body runs unless the masked bits of changed equal 16 and composer.B() returns true;
        // e.g. changed 0x10 gives 0x10 and 0x11 = 16, so composer.B() decides, while 0x11 gives 17
        // and the card is always drawn.
        if ((changed and 0x11) != 16 || !composer.B()) {
            val cardPadding = 18f
            val modifier = d1.n_2.g
            // Only the outer column gets the 18 padding; the header, chips and station list start
            // again from the bare modifier.
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, cardPadding)
            // Outer column of the card
            val columnPolicy = v.q_2.a(v.j_2.g(14f), startAlignment, composer, 6)
            // Key and locals are read before the node is emitted so the setters below can write
            // them into it; the header, text, chips and list nodes repeat this order.
            val columnKey = composer.P
            val columnLocals = composer.m()
            val columnModifier = d1.a_2.c(paddedModifier, composer)
            val nodeFactory = c2.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            val setMeasurePolicy = c2.j_2.f
            r0.d_2.T(columnPolicy, setMeasurePolicy, composer)
            val setLocals = c2.j_2.e
            r0.d_2.T(columnLocals, setLocals, composer)
            val setCompositeKey = c2.j_2.g
            // The composite key is written only when composer.O is true or composer.K() differs
            // from the captured key, so an unchanged node skips the write.
            if (composer.O || composer.K() != columnKey) {
                l7.b_2.s(columnKey, composer, columnKey, setCompositeKey)
            }
            val setModifier = c2.j_2.d
            r0.d_2.T(columnModifier, setModifier, composer)

            // Header row: icon, title and subtitle, progress indicator
            val centerVertically = d1.b_2.F
            val headerPolicy = a1_2.b(v.j_2.a, centerVertically, composer, 48)
            val headerKey = composer.P
            val headerLocals = composer.m()
            val headerModifier = d1.a_2.c(modifier, composer)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            r0.d_2.T(headerPolicy, setMeasurePolicy, composer)
            r0.d_2.T(headerLocals, setLocals, composer)
            if (composer.O || composer.K() != headerKey) {
                l7.b_2.s(headerKey, composer, headerKey, setCompositeKey)
            }
            r0.d_2.T(headerModifier, setModifier, composer)
            j4_2.b(u1.c_2.f0(), null, null, ThemeColors.accent, composer, 3120, 4)
            val spacing = 8f
            v.b_2.a(androidx.compose.foundation.layout.c_2.p(modifier, spacing), composer)
            val weight = 1.0f
            // The weight is the constant 1.0f, so this check and the Float.MAX_VALUE clamp never
            // trigger; with fill set, the text column gets the row width its siblings leave.
            if (!(1.0f > 0.0)) {
                val message = j0.g("invalid weight ", 1.0f, "; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            val textPolicy = v.q_2.a(v.j_2.c, startAlignment, composer, 0)
            val textKey = composer.P
            val textLocals = composer.m()
            val textModifier = d1.a_2.c(weightElement, composer)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            r0.d_2.T(textPolicy, setMeasurePolicy, composer)
            r0.d_2.T(textLocals, setLocals, composer)
            if (composer.O || composer.K() != textKey) {
                l7.b_2.s(textKey, composer, textKey, setCompositeKey)
            }
            r0.d_2.T(textModifier, setModifier, composer)
            val typographyLocal = ja_2.a
            ca_2.b(
                "诗人足迹", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.k(typographyLocal) as ia_2).g, composer, 6, 0, 65534
            )
            val poet = selectedPoet
            // With a selected poet the subtitle comes from l7.b_2.j over the name, the " · "
            // separator and the dynasty's display name; with none, the fixed prompt to choose a
            // poet is shown.
            val subtitle = poet?.let { l7.b_2.j(it.name, " · ", it.dynasty.displayName()) } ?: "选择一位诗人查看行旅路线"
            val subtitleStyle = (composer.k(typographyLocal) as ia_2).l
            ca_2.b(
                subtitle, null, (composer.k(f1_2.a) as n0.d1_2).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                null, subtitleStyle, composer, 0, 0, 65530
            )
            composer.p(true)
            composer.U(617907825)
            // Loading and error show the same 22-size element, so the header alone does not tell
            // the two states apart.
            if (isLoading || isError) {
                k6_2.a(androidx.compose.foundation.layout.c_2.l(modifier, 22f), 0L, 0.0f, 0L, 0, composer, 6, 30)
            }
            composer.p(false)
            composer.p(true)

            // Horizontally scrolling row of poet chips
            val chipsModifier = l0.c_2.H(modifier, l0.c_2.L(composer))
            val chipsPolicy = a1_2.b(v.j_2.g(spacing), d1.b_2.E, composer, 6)
            val chipsKey = composer.P
            val chipsLocals = composer.m()
            val chipsNodeModifier = d1.a_2.c(chipsModifier, composer)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            r0.d_2.T(chipsPolicy, setMeasurePolicy, composer)
            r0.d_2.T(chipsLocals, setLocals, composer)
            if (composer.O || composer.K() != chipsKey) {
                l7.b_2.s(chipsKey, composer, chipsKey, setCompositeKey)
            }
            r0.d_2.T(chipsNodeModifier, setModifier, composer)
            composer.U(617919169)
            // Only the first 18 poets get chips; a chip is selected when its id equals the
            // selected poet's id, e.g. ids 1, 2, 3 with poet 2 selected mark only the middle chip.
            for (item in poets.take(18)) {
                val selected = item.id == poet?.id
                composer.U(850913358)
                val onClick = onPoetClick
                // The non-short-circuit or makes both composer.f and composer.h run for every
                // chip; a new PoetClickLambda is stored via composer.e0 only when either reports
                // true or the stored value is r0.l_2.a, otherwise the stored one is reused.
                val invalid = composer.f(onClick) or composer.h(item)
                var remembered = composer.K()
                if (invalid || remembered == r0.l_2.a) {
                    remembered = PoetClickLambda(onClick, item, 6)
                    composer.e0(remembered)
                }
                val clickAction = remembered as () -> Unit
                composer.p(false)
                c1_2.c(
                    selected, clickAction, z0.f_2.c(-1518547072, PoetLabelLambda(6, item), composer), null, false,
                    null, null, null, null, null, composer, 384, 4088
                )
            }
            composer.p(false)
            composer.p(true)

            // The branches are tried in order and only the first match is drawn. A title with no
            // stops wins even over an error, and an empty poet list when not loading shows the
            // no-data text even if stops exist. E.g. title null, poets empty, isLoading false and
            // isError true gives the no-data text, not the 28-size element.
            val title = title
            val stops = stations
            if (title != null && stops.isEmpty()) {
                composer.U(207811691)
                ca_2.b(
                    title, null, (composer.k(f1_2.a) as n0.d1_2).w, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                    null, (composer.k(ja_2.a) as ia_2).l, composer, 0, 0, 65530
                )
                composer.p(false)
            } else if (poets.isEmpty() && !isLoading) {
                composer.U(2147430727)
                val style = (composer.k(ja_2.a) as ia_2).l
                ca_2.b(
                    "暂无诗人足迹数据", null, (composer.k(f1_2.a) as n0.d1_2).s, 0L, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, style, composer, 6, 0, 65530
                )
                composer.p(false)
            } else if (stops.isEmpty() && isError) {
                composer.U(207827204)
                k6_2.a(androidx.compose.foundation.layout.c_2.l(modifier, 28f), 0L, 0.0f, 0L, 0, composer, 6, 30)
                composer.p(false)
            } else if (stops.isEmpty()) {
                // Reached with no stops, no error, and poets present or still loading.
                composer.U(-2147204187)
                val style = (composer.k(ja_2.a) as ia_2).l
                ca_2.b(
                    "该诗人暂无可显示站点", null, (composer.k(f1_2.a) as n0.d1_2).s, 0L, null, null, null, 0L, null, 0L,
                    0, false, 0, 0, null, style, composer, 6, 0, 65530
                )
                composer.p(false)
            } else {
                composer.U(-2146971935)
                // The route overview gets every stop, while the list below shows only the first 8.
                PoetComposables.routeOverview(stops, composer, 0)
                // Column listing the first stations, numbered from 1
                val listPolicy = v.q_2.a(v.j_2.g(10f), startAlignment, composer, 6)
                val listKey = composer.P
                val listLocals = composer.m()
                val listModifier = d1.a_2.c(modifier, composer)
                val listNodeFactory = c2.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(listNodeFactory)
                } else {
                    composer.h0()
                }
                r0.d_2.T(listPolicy, c2.j_2.f, composer)
                r0.d_2.T(listLocals, c2.j_2.e, composer)
                val listSetCompositeKey = c2.j_2.g
                if (composer.O || composer.K() != listKey) {
                    l7.b_2.s(listKey, composer, listKey, listSetCompositeKey)
                }
                r0.d_2.T(listModifier, c2.j_2.d, composer)
                composer.U(617961456)
                // A stop at index 2 is shown as number 3, and every item receives the same
                // onStationClick.
                stops.take(8).forEachIndexed { index, item ->
                    PoetComposables.stationItem(index + 1, item, onStationClick, composer, 0)
                }
                l7.b_2.y(composer, false, true, false)
            }
            composer.p(true)
        } else {
            // Reached only in the case tested at the top; nothing is drawn and composer.O() is
            // called instead.
            composer.O()
        }
    }
}
