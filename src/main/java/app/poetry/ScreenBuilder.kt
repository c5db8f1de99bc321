/*
 * Dispatches on kind to one of six bodies, each casting the four captured values back to the types
 * it expects, so a kind paired with the wrong captures can fail with a ClassCastException. Kind 0
 * advances a shared step counter, kinds 1, 2 and 4 and the default branch call S, T or U on w.e_2
 * with lambdas built from the captures, and kind 3 draws four rings on m1.e_2. Any kind above 4
 * takes the default branch.
 */
package app.poetry

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.poem.FlowRowLambda
import app.poem.ui.PoetryComposable
import app.poem.ui2.MapUiState
import app.poem.ui2.MultiStepLambda
import app.poem.ui2.PoetryMapViewModel
import app.poetry.model.Poem2
import app.poetry.model.PoetryPlace
import app.poetry.ui.PoetryScreenLambda
import app.poetry.ui3.ListUtilsKt
import app.author.GraphItemContent
import app.api.ClientConfigAction
import app.feedui.FeedSingletons
import app.feedui.FeedViewModel
import app.feedui.PostListItems
import app.nav.EventHandler
import app.theme.AppColors
import app.ui4.BottomSheetLambda
import app.ui4.FeedbackScreens
import app.ui4.ItemListLambda
import r0.k1_2

// Click handler, lazy list contents and canvas drawing for several screens; [kind] selects which one runs.
internal class ScreenBuilder(
    private val kind: Int,
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
    private val captured3: Any?,
) : (Any?) -> Any? {
    /**
     * Stores the values in the order kind 2 casts them: onSelect first, then both states, and
     * onDismiss last.
     */
    constructor(
        onDismiss: () -> Any?,
        onSelect: (Any?, Any?) -> Any?,
        selectedState: MutableState<Any?>,
        detailState: MutableState<Any?>,
    ) : this(2, onSelect, selectedState, detailState, onDismiss)

    /**
     * Reorders to place, state, viewModel and callback, the order in which the default branch
     * reads them; a null place is kept as is.
     */
    constructor(
        place: PoetryPlace?,
        viewModel: PoetryMapViewModel,
        state: MutableState<MapUiState>,
        callback: (Any?) -> Any?,
    ) : this(5, place, state, viewModel, callback)

    override fun invoke(event: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val counter = captured0 as MutableIntState; @Suppress("UNCHECKED_CAST") val flag = captured1 as MutableState<Boolean>; @Suppress("UNCHECKED_CAST") val callback = captured2 as State<() -> Any?>; @Suppress("UNCHECKED_CAST") val doneFlag = captured3 as MutableState<Boolean>
                val c = event as j1.c_2
                // A counter below 4 just increments; at 4 it sets doneFlag and jumps to 5; at 5 or
                // more it runs the latest callback once, guarded by flag. Since ProgressAnimator
                // only waits while the counter equals its index, each step here also ends its
                // current wait.
                if (counter.intValue >= 5) { if (!flag.value) { flag.value = true; callback.value.invoke() } }
                else if (counter.intValue == 4) { doneFlag.value = true; counter.intValue = 5 }
                else counter.intValue = counter.intValue + 1
                Unit
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val items = captured0 as List<Pair<Poem2, List<Any?>>>; @Suppress("UNCHECKED_CAST") val list = captured1 as List<Any?>; @Suppress("UNCHECKED_CAST") val map = captured2 as Map<Any?, Any?>; @Suppress("UNCHECKED_CAST") val callback = captured3 as (Any?) -> Any?
                val e = event as w.e_2
                // The "__hint__" call comes before any poem, so it is the only call made when
                // items is empty.
                w.e_2.S(e, "__hint__", z0.a_2(true, -1843004957, FlowRowLambda(4, list)), 2)
                for (pair in items) {
                    val g1 = pair.first; val w1 = pair.second
                    val s1 = "__h_" + g1.id; val q1 = PoetryScreenLambda(g1, 3, w1)
                    w.e_2.S(e, s1, z0.a_2(true, 1792315674, q1), 2)
                    // Each poem adds a "__h_" plus id call, followed by a T call sized by its own
                    // list, whose content gets map and callback through GraphItemContent.
                    val a = ClientConfigAction(6); val size = w1.size; val c = a3.c_2(a, 21, w1); val a1 = b1.a_2(5, w1); val v = GraphItemContent(w1, map, callback, 0)
                    e.T(size, c, a1, z0.a_2(true, -632812321, v))
                }
                Unit
            }
            2 -> {
                @Suppress("UNCHECKED_CAST") val n = captured0 as Function2<Any?, Any?, Any?>; @Suppress("UNCHECKED_CAST") val t0 = captured1 as MutableState<Any?>; @Suppress("UNCHECKED_CAST") val t1 = captured2 as MutableState<Any?>; @Suppress("UNCHECKED_CAST") val a = captured3 as () -> Any?
                val e = event as w.e_2
                val a4 = FeedbackScreens.feedbackOptions
                // t0 goes to both ItemListLambda and BottomSheetLambda, and t1 goes to both
                // PoetryComposable and BottomSheetLambda, so these lambdas share the same state
                // objects.
                val a1 = io.ktor.util.a_2(14); val size = a4.size; val k = ja.k_2(a1, 4, a4); val a3 = b1.a_2(14, a4); val i = ItemListLambda(a4, t0, 0)
                e.T(size, k, a3, z0.a_2(true, -632812321, i))
                val n1 = PoetryComposable(t1, 5)
                w.e_2.S(e, null, z0.a_2(true, -346972268, n1), 3)
                val h0 = BottomSheetLambda(n, a, t0, t1, 0)
                w.e_2.S(e, null, z0.a_2(true, -1177713525, h0), 3)
                Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST") val b2 = captured0 as State<Number>; @Suppress("UNCHECKED_CAST") val b21 = captured1 as State<Number>; @Suppress("UNCHECKED_CAST") val b23 = captured2 as State<Number>; @Suppress("UNCHECKED_CAST") val b24 = captured3 as State<Number>
                val e = event as m1.e_2
                val f = oe.a_2.f(j1.f_2.d(e.g()) / 2f, j1.f_2.b(e.g()) / 2f); val f1 = j1.f_2.c(e.g()) / 2f
                val floatValue = b2.value.toFloat(); val a4 = AppColors.ringColor
                // All four rings share f and the color, with sizes of 0.75, 0.5, 0.625 and 0.25 of
                // f1; if f1 is 200 they are 150, 100, 125 and 50. Each ring reads its own state's
                // value at draw time.
                ListUtilsKt.drawRing(e, f, f1 * 0.75f, floatValue, 0.5f, 2.0f, 0.3f, a4, 0.1f, 576)
                ListUtilsKt.drawRing(e, f, f1 * 0.5f, b21.value.toFloat(), 0.6f, 1.8f, 0.4f, a4, 0.15f, 576)
                ListUtilsKt.drawRing(e, f, f1 * 0.625f, b23.value.toFloat(), 0.8f, 1.5f, 0.3f, a4, 0.0f, 320)
                ListUtilsKt.drawRing(e, f, f1 * 0.25f, b24.value.toFloat(), 0.8f, 1.2f, 0.5f, a4, 0.3f, 512)
                Unit
            }
            4 -> {
                val b = captured0 as x6.b_2; @Suppress("UNCHECKED_CAST") val k = captured1 as (Any?) -> Any?; @Suppress("UNCHECKED_CAST") val k1 = captured2 as (Any?) -> Any?; val k3 = captured3 as FeedViewModel
                val e = event as w.e_2
                val g1 = (b.c.value as w6.o_2).g(); val q = EventHandler(27, b); val g = PostListItems(b, k, k1, k3)
                w.e_2.U(e, g1, q, z0.a_2(true, 2143950120, g), 4)
                val error = (b.d.value as w6.d_2).c
                // loadingFooter is added only when the c of b.d.value is a w6.q_2; otherwise
                // nothing is added after the U call.
                if (error is w6.q_2) w.e_2.S(e, null, FeedSingletons.loadingFooter, 3)
                Unit
            }
            else -> {
                val y0 = captured0 as PoetryPlace?; @Suppress("UNCHECKED_CAST") val state = captured1 as MutableState<MapUiState>; val viewModel = captured2 as PoetryMapViewModel; @Suppress("UNCHECKED_CAST") val callback = captured3 as (Any?) -> Any?
                val e = event as w.e_2
                w.e_2.S(e, null, z0.a_2(true, -1803106447, app.poem.PoetryScreenLambda(y0, viewModel, state, 18)), 3)
                val q = PoetryScreenLambda(viewModel, 24, state); w.e_2.S(e, null, z0.a_2(true, -1179545830, q), 3)
                // The section that uses callback is added only for a non-null place.
                if (y0 != null) w.e_2.S(e, null, z0.a_2(true, -130434698, app.poem.PoetryScreenLambda(y0, callback, state, 19)), 3)
                val r2 = app.poem.PoetryScreenLambda(viewModel, callback, state, 20); w.e_2.S(e, null, z0.a_2(true, -1651543239, r2), 3)
                val n = PoetryComposable(state, 11); w.e_2.S(e, null, z0.a_2(true, -2123540648, n), 3)
                // filteredPlaces is read from state at this call, and its size drives the T call
                // that follows.
                val g = (state.value as MapUiState).filteredPlaces()
                val g1 = MultiStepLambda(0); val size = g.size; val k1 = k1_2(g1, 18, g); val a = b1.a_2(18, g); val v = GraphItemContent(g, y0, viewModel, 8)
                e.T(size, k1, a, z0.a_2(true, -632812321, v))
                Unit
            }
        }
    }
}
