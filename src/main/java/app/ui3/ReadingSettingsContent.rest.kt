// Out of the build: the list variant of ReadingSettingsContent (kind 1: a tab row over the feed's
// and the content's lists), moved here from ReadingSettingsContent.kt, which holds the settings
// variant (kind 0, the reading settings page) in source form. No built job reaches it yet, and it
// needs app.feedui.FeedViewModel, content.ContentViewModel and feed.TabsContent.
package app.ui3

import actions.BoundAction
import androidx.compose.foundation.layout.FillElement
import compose.ComposeOutlines
import content.ContentViewModel
import app.feedui.FeedViewModel
import feed.TabsContent
import fonts.FontSettingsComponents
import lists.LazyContentBuilder
import n0.b8_2
import n0.ca_2
import n0.k6_2
import n0.o7_2
import n0.p9_2
import n0.t7_2
import app.ui6.PoemComposables
import app.poetry.ui3.PoetryUi
import state.LoadError
import state.Loading
import state.LoadState
import app.ui.theme.ColorTokens
/**
 * A three-argument function that takes the padding, the composer and the changed flags as Any? and
 * casts each one inside invoke. The six fields are set in the constructor and read again on every
 * call.
 */
class ReadingSettingsListContent : (Any?, Any?, Any?) -> Any? {

    /** list variant */
    private var selectedTab: Int = 0
    /**
     * The only constructor assigns every lateinit field, so invoke never finds one unset.
     */
    private lateinit var items: List<*>
    private lateinit var feedViewModel: FeedViewModel
    private lateinit var contentViewModel: ContentViewModel
    private lateinit var callbackOn: Function1<*, *>
    private lateinit var callbackOff: Function1<*, *>

    // ── list variant ──────────────────────────────────────────────────────
    constructor(
        selectedTab: Int,
        items: List<*>,
        feedViewModel: FeedViewModel,
        contentViewModel: ContentViewModel,
        callbackOn: Function1<*, *>,
        callbackOff: Function1<*, *>,
    ) {
        
        this.selectedTab = selectedTab
        this.items = items
        this.feedViewModel = feedViewModel
        this.contentViewModel = contentViewModel
        this.callbackOn = callbackOn
        this.callbackOff = callbackOff
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val emptyMarker: r0.o0_2 = r0.l_2.a
        val defaultModifier = d1.n_2.g
        run {
            // ─────────────────────────────────────────────────────────────
            run {
                val padding = paddingArg as v.v0_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                val center: d1.i_2 = d1.b_2.z
                // When bits 1 and 2 of changed are both clear, the padding check fills them in.
                // For example, changed 0 with f(padding) true gives 4, and changed 16 with
                // f(padding) false gives 18, which then meets the skip test below.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed
                // nothing changed and the composer allows skipping
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // One fill element serves both the root column (with the padding applied) and
                    // the content box.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, padding)
                    // The fields are copied into locals once per pass, and the builders below
                    // capture these copies.
                    val tabItems = items
                    val feed = feedViewModel
                    val contentModel = contentViewModel
                    val onFirst = callbackOn
                    val onSecond = callbackOff

                    // root column
                    val rootPolicy: v.r_2 = v.q_2.a(v.j_2.c, d1.b_2.H, composer, 0)
                    // The hash and locals are read before composer.Y(). After that, the node comes
                    // from nodeFactory when composer.O is true, and otherwise composer.h0() runs.
                    val rootHash = composer.P
                    val rootLocals: r0.d1_2 = composer.m()
                    val rootModifier = d1.a_2.c(paddedModifier, composer)
                    val nodeFactory: c2.i_2 = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy: c2.h_2 = c2.j_2.f
                    // The setters run in a fixed order: measure policy, locals, hash, then
                    // modifier. The box below repeats the same order.
                    r0.d_2.T(rootPolicy, setMeasurePolicy, composer)
                    val setLocals: c2.h_2 = c2.j_2.e
                    r0.d_2.T(rootLocals, setLocals, composer)
                    val setHash: c2.h_2 = c2.j_2.g
                    // The hash setter runs only when composer.O is true or the value read back
                    // differs from rootHash.
                    if (composer.O || composer.K() != rootHash) {
                        ComposeOutlines.setCompositeKeyHash(rootHash, composer, rootHash, setHash)
                    }
                    val setModifier: c2.h_2 = c2.j_2.d
                    r0.d_2.T(rootModifier, setModifier, composer)

                    // tab row
                    val colorSchemeLocal: r0.c2_2 = n0.f1_2.a
                    // Both tab colours come from two fields of the one object read through
                    // colorSchemeLocal.
                    val containerColor = (composer.k(colorSchemeLocal) as n0.d1_2).n
                    val contentColor = (composer.k(colorSchemeLocal) as n0.d1_2).q
                    val selected = selectedTab
                    // selectedTab goes both to the tab row and into TabsContent, so the two always
                    // agree on which tab is selected.
                    p9_2.a(
                        selected, null, containerColor, contentColor, null, null,
                        z0.f_2.c(902497316, TabsContent(tabItems, selected, feed), composer), composer, 1572864
                    )

                    // content box
                    val boxPolicy: a2.j0 = v.o_2.e(d1.b_2.g, false)
                    // The box repeats the root's setup with boxPolicy and a modifier built from
                    // the fill element alone, and it reuses the same nodeFactory and setters.
                    val boxHash = composer.P
                    val boxLocals: r0.d1_2 = composer.m()
                    val boxModifier = d1.a_2.c(fillMaxSize, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(boxPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(boxLocals, setLocals, composer)
                    if (composer.O || composer.K() != boxHash) {
                        ComposeOutlines.setCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    r0.d_2.T(boxModifier, setModifier, composer)
                    // The state is read once per pass from uiState.value, so the branch shown
                    // stays the same until this function runs again.
                    val loadState: LoadState = contentModel.uiState.value.loadState
                    val isLoading = loadState is Loading
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // Loading is tested first and LoadError second; every other state shows the
                    // list. Each branch opens with its own composer.U call and closes with
                    // composer.p(false).
                    if (isLoading) {
                        composer.U(1978859234)
                        k6_2.a(boxScope.a(defaultModifier, center), 0L, 0.0f, 0L, 0, composer, 0, 30)
                        composer.p(false)
                    } else if (loadState is LoadError) {
                        composer.U(1215213338)
                        val localizedMessage = loadState.error.localizedMessage
                        // A null localizedMessage falls back to the fixed string on this line.
                        val message = localizedMessage ?: "\u52a0\u8f7d\u5931\u8d25"
                        val errorColor = (composer.k(colorSchemeLocal) as n0.d1_2).w
                        // The error text is centred like the loading indicator, with 24f more
                        // padding and the scheme field w as its colour.
                        ca_2.b(
                            message, androidx.compose.foundation.layout.a_2.j(boxScope.a(defaultModifier, center), 24f),
                            errorColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131064
                        )
                        composer.p(false)
                    } else {
                        composer.U(1215586237)
                        val contentPaddingSize = 16f
                        // 16f is used on all four sides, and items are spaced 12f apart.
                        val contentPadding = v.w0_2(contentPaddingSize, contentPaddingSize, contentPaddingSize, contentPaddingSize)
                        val itemSpacing: v.f_2 = v.j_2.g(12f)
                        composer.U(1978883550)
                        // Uses or, so all four checks run on every pass: composer.h for the two
                        // view models and composer.f for the two callbacks.
                        val invalid = composer.h(contentModel) or composer.f(onFirst) or composer.f(onSecond) or composer.h(feed)
                        var content = composer.K()
                        // LazyContentBuilder is built again when any input reports a change or the
                        // read-back value is the emptyMarker, and the new builder is passed to
                        // composer.e0.
                        if (invalid || content === emptyMarker) {
                            content = LazyContentBuilder(contentModel, onFirst, onSecond, feed, 4)
                            composer.e0(content)
                        }
                        val listContent = content as Function1<*, *>
                        composer.p(false)
                        // The list fills the box and takes the padding, the spacing and the
                        // builder cast above.
                        l0.d_2.h(fillMaxSize, null, contentPadding, itemSpacing, null, null, false, listContent, composer, 24966, 234)
                        composer.p(false)
                    }
                    // These two p(true) calls match the two composer.Y() calls, closing the
                    // content box first and then the root column.
                    composer.p(true)
                    composer.p(true)
                }
            }
        }
        return Unit
    }
}
