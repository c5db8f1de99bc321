/*
 * Renders one of four Compose bodies chosen by tag. Tag 0 is a form with name and description
 * fields, a control bound to a public flag, an optional error line and a save button. Tag 1 is a
 * reader item for one PoemSummary, tag 2 is a detail action row, and tag 3 is a padded search
 * screen that switches between suggestions, category chips, loading, error, empty and result
 * views. Each constructor fixes tag and fills the same nine fields, whose meaning changes with the
 * tag, so invoke casts each field back to the type that constructor accepted. Callback objects
 * handed to child composables are read from composer.K() and rebuilt only when that value is the
 * empty marker r0.l_2.a or a check on a captured input returns true; a rebuilt object is passed to
 * composer.e0.
 */
package app.ui3

import androidx.compose.foundation.layout.FillElement
import components.EmptyStateKt
import components.SearchResultsKt
import detail.DetailUiState
import app.ui3.s1_2
import model.PoemContent
import model.PoemSummary
import n0.ca_2
import n0.k6_2
import n0.s4_2
import n0.z5_2
import reader.ReaderItemKt
import search.SearchCategory
import search.SearchScreenKt
import search.SearchUiState
import search.SearchViewModel
import widgets.DetailActionsKt

/**
 * Several composable lambdas merged into one class; [tag] selects which body runs.
 */
public class PoetryLambda : me.o_2 {
    /**
     * Set by the constructor that was used: 0 for the Edit? overload, 1 for the PoemSummary one, 2
     * for the String? one and 3 for the SearchViewModel one. invoke sends 0, 1 and 2 to their own
     * branches and every other value to the search branch.
     */
    public val tag: Int
    /**
     * Depends on tag. For 0 it is the Edit? whose null-ness picks the form title, for 1 the
     * PoemSummary to show, for 2 the share text (which may be null), and for 3 the SearchViewModel
     * that the filter and bookmark references bind to.
     */
    public val owner: Any?
    public val scope: xd.e_2
    /**
     * Depends on tag: the update callback (0), an action handed to ReaderItem (1), the Boolean
     * state behind the extra toggle (2), or the result-click callback passed to SearchContent (3).
     */
    public val callback: Any?
    public val onAction: me.a_2
    /**
     * A state whose value is the name String (0), a ReaderPosition (1), the input captured by
     * ja.b_2 for the query click (2), or the Boolean that decides between the results and
     * suggestions views (3).
     */
    public val query: r0.t0_2
    /**
     * Holds the description state (0), an action (1), the DetailUiState holder (2) or the
     * SearchUiState holder (3). stateC, stateD and stateE change role per tag in the same way and
     * are cast where they are used.
     */
    public val stateB: Any?
    public val stateC: Any?
    public val stateD: Any?
    public val stateE: Any?

    public constructor(
        owner: Edit?,
        scope: me.k_2,
        callback: me.p_2,
        onAction: me.a_2,
        query: r0.t0_2,
        stateB: r0.t0_2,
        stateC: r0.t0_2,
        stateD: r0.t0_2,
        stateE: r0.t0_2,
    ) {
        // Form constructor. callback is the update callback, query holds the name, and stateB to
        // stateE hold the description, public flag, error and saving states in that order.
        this.tag = 0
        this.owner = owner
        this.scope = scope
        this.callback = callback
        this.onAction = onAction
        this.query = query
        this.stateB = stateB
        this.stateC = stateC
        this.stateD = stateD
        this.stateE = stateE
    }

    /**
     * Each branch casts the three arguments to its own scope type, the composer and Int change
     * bits. It then either calls composer.O() when its skip check passes or emits its content, and
     * in both cases returns unit.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val variant = tag
        // Base modifier from which most of the width, padding and alignment modifiers below are
        // derived.
        val modifier = d1.n_2.g
        // Compared by identity with what composer.K() returns. A match means a fresh callback must
        // be built and passed to composer.e0.
        val empty = r0.l_2.a
        val unit = xd.a0_2.a
        when (variant) {
            0 -> {
                val columnScope = scopeArg as v.s_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                // The body is bypassed only when changed masked with 0x11 equals 16 and
                // composer.B() is true. For example, changed 16 gives 16 and qualifies, while 17
                // gives 17 and 0 gives 0, so both of those run the full body.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Wraps in this order: width fill at 1.0f, then d1.a_2.a with v.g0_2(3, 4),
                    // then two padding calls carrying 20f and 24f.
                    val sheetModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.foundation.layout.a_2.l(
                            d1.a_2.a(
                                v.b_2.g(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)),
                                v.g0_2(3, 4)
                            ),
                            20f, 0.0f, 2
                        ),
                        0.0f, 0.0f, 0.0f, 24f, 7
                    )
                    val spacing = v.j_2.g(14f)
                    // These casts hold because only the first constructor sets tag 0, and it
                    // stores exactly these types.
                    val edit = owner as Edit?
                    val onSubmit = scope as me.k_2
                    val onUpdate = callback as me.p_2
                    val descriptionState = stateB as r0.t0_2
                    val isPublicState = stateC as r0.t0_2
                    val errorState = stateD as r0.t0_2
                    val savingState = stateE as r0.t0_2
                    // Column measure policy built from the 14f arrangement and d1.b_2.H.
                    // columnHash and columnLocals are read before the node starts so the setters
                    // below can write them into it.
                    val columnPolicy = v.q_2.a(spacing, d1.b_2.H, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnModifier = d1.a_2.c(sheetModifier, composer)
                    val nodeFactory = c2.j_2.b
                    // The same node setup is repeated for every layout in this class. After
                    // composer.Y(), composer.l(nodeFactory) runs when composer.O is true and
                    // composer.h0() runs otherwise. Then the policy, locals, hash and modifier go
                    // through the c2.j_2 setters in a fixed order, and a later composer.p(true)
                    // ends the node.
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
                    val setCompositeHash = c2.j_2.g
                    // The hash setter runs only when composer.O is true or composer.K() differs
                    // from columnHash, so an unchanged hash is not written again.
                    if (composer.O || composer.K() != columnHash) {
                        l7.b_2.s(columnHash, composer, columnHash, setCompositeHash)
                    }
                    val setModifier = c2.j_2.d
                    r0.d_2.T(columnModifier, setModifier, composer)
                    // The title depends only on owner: one fixed string when no Edit was passed
                    // and the other when one was. The 18 is passed through l0.g_2.Y.
                    ca_2.b(
                        if (edit == null) "\u65b0\u5efa\u8bd7\u96c6" else "\u7f16\u8f91\u8bd7\u96c6", null, 0L,
                        l0.g_2.Y(18), null, q2.s_2.D, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        199680, 0, 131030
                    )
                    // The name lives in query rather than in one of the stateB to stateE fields;
                    // canSave reads it again further down.
                    val nameState = this.query
                    val name = nameState.value as String
                    val nameModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    // ca.o_2(nameState, 7) is built only when the stored value is the empty
                    // marker. No input check forces a rebuild here, unlike the save callback
                    // below.
                    composer.U(-2083906817)
                    var nameLambda = composer.K()
                    if (nameLambda === empty) {
                        nameLambda = ca.o_2(nameState, 7)
                        composer.e0(nameLambda)
                    }
                    val onNameChange = nameLambda as me.k_2
                    composer.p(false)
                    // The name field passes true at the position where the description field
                    // passes false, and uses s1_2.a where the description field uses s1_2.b.
                    z5_2.a(
                        name, onNameChange, nameModifier, false, null, s1_2.a, null, null, null, null, null, true, 0, 0,
                        null, null, composer, 1573296, 12582912, 8257464
                    )
                    val description = descriptionState.value as String
                    val descriptionModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composer.U(-2083898522)
                    var descriptionLambda = composer.K()
                    if (descriptionLambda === empty) {
                        // Same build-once pattern with selector 8, capturing descriptionState
                        // instead of the name state.
                        descriptionLambda = ca.o_2(descriptionState, 8)
                        composer.e0(descriptionLambda)
                    }
                    val onDescriptionChange = descriptionLambda as me.k_2
                    composer.p(false)
                    z5_2.a(
                        description, onDescriptionChange, descriptionModifier, false, null, s1_2.b, null, null, null,
                        null, null, false, 4, 2, null, null, composer, 1573296, 905969664, 7602104
                    )
                    // Full-width row holding a fixed label and the control bound to isPublicState.
                    // The row has its own measure policy, locals and hash, set in the same order
                    // as the column's.
                    val rowModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val centerVertically = d1.b_2.F
                    val rowPolicy = v.a1_2.b(v.j_2.g, centerVertically, composer, 54)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowNodeModifier = d1.a_2.c(rowModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(rowPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(rowLocals, setLocals, composer)
                    if (composer.O || composer.K() != rowHash) {
                        l7.b_2.s(rowHash, composer, rowHash, setCompositeHash)
                    }
                    r0.d_2.T(rowNodeModifier, setModifier, composer)
                    ca_2.b(
                        "\u516c\u5f00\u8bd7\u96c6", null, 0L, l0.g_2.Y(15), null, q2.s_2.B, null, 0L, null, 0L,
                        0, false, 0, 0, null, null, composer, 199686, 0, 131030
                    )
                    val isPublic = isPublicState.value as Boolean
                    // The toggle handler reuses ca.o_2 with selector 9, after 7 for the name and 8
                    // for the description.
                    composer.U(1519314658)
                    var publicLambda = composer.K()
                    if (publicLambda === empty) {
                        publicLambda = ca.o_2(isPublicState, 9)
                        composer.e0(publicLambda)
                    }
                    val onPublicChange = publicLambda as me.k_2
                    composer.p(false)
                    androidx.compose.material3.a_2.a(isPublic, onPublicChange, null, false, null, composer, 48)
                    // Ends the row node, so the error text and button below belong to the column
                    // again.
                    composer.p(true)
                    val error = errorState.value as String?
                    composer.U(-2083879180)
                    // Error text is emitted only when errorState holds a non-null String. Its
                    // color is the w of composer.k(n0.f1_2.a) cast to n0.d1_2, and the surrounding
                    // group is opened in both cases.
                    if (error != null) {
                        ca_2.b(
                            error, null, (composer.k(n0.f1_2.a) as n0.d1_2).w, l0.g_2.Y(13), null, null, null, 0L,
                            null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                        )
                    }
                    composer.p(false)
                    v.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 2f), composer)
                    // Saving is allowed once a non-blank name is entered and no save is running
                    val canSave = !(savingState.value as Boolean) &&
                        fh.q_2.T0(nameState.value as String).toString().length > 0
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composer.U(-2083871616)
                    // The save callback is rebuilt when composer.f(onSubmit), composer.h(onUpdate)
                    // or composer.f(onAction) returns true, or when nothing is stored yet. Each
                    // rebuilt PoetryCollectionCreator captures the three callbacks together with
                    // all five states.
                    val callbacksChanged = composer.f(onSubmit) or composer.h(onUpdate)
                    val onAction = this.onAction
                    val invalid = callbacksChanged or composer.f(onAction)
                    var saveLambda = composer.K()
                    if (invalid || saveLambda === empty) {
                        saveLambda = PoetryCollectionCreator(
                            onSubmit, nameState, errorState, savingState, onUpdate, onAction, descriptionState,
                            isPublicState
                        )
                        composer.e0(saveLambda)
                    }
                    val onSave = saveLambda as me.a_2
                    composer.p(false)
                    // canSave is the third argument: while savingState holds true it is false,
                    // even with a name typed. The button content comes from z0.f_2.c over
                    // ca.n_2(savingState, 2), so the content also receives the saving state.
                    s4_2.b(
                        onSave, buttonModifier, canSave, null, null, null, null, null,
                        z0.f_2.c(-2050901827, ca.n_2(savingState, 2), composer), composer, 805306416, 504
                    )
                    // Ends the form column opened after sheetModifier.
                    composer.p(true)
                }
                return unit
            }
            1 -> {
                // Reader-item branch. The casts rely on the PoemSummary constructor, the only one
                // that sets tag 1.
                val itemScope = scopeArg as androidx.compose.foundation.lazy.a_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val poem = owner as PoemSummary
                    val fontSizeState = stateD as r0.b2_2
                    val minFontSize = ReaderDefaults.minFontSize
                    // Number.toInt truncates toward zero, so a stored 17.9 reaches ReaderItem as
                    // 17. The same happens to line spacing on the next line.
                    val fontSize = (fontSizeState.value as Number).toInt()
                    val lineSpacing = ((stateE as r0.b2_2).value as Number).toInt()
                    // Both page values come from the ReaderPosition held in query, read twice, and
                    // go to ReaderItem as page index and then page count.
                    val pageIndex = (query.value as ReaderPosition).pageIndex
                    val pageCount = (query.value as ReaderPosition).pageCount
                    // The four actions keep constructor order (scope, callback, stateB, stateC)
                    // and follow this.onAction in the ReaderItem call.
                    val firstAction = scope as me.a_2
                    val secondAction = callback as me.a_2
                    val thirdAction = stateB as me.a_2
                    val fourthAction = stateC as me.a_2
                    ReaderItemKt.ReaderItem(
                        poem, fontSize, lineSpacing, pageIndex, pageCount, this.onAction, firstAction, secondAction,
                        thirdAction, fourthAction, composer, 0
                    )
                }
                return unit
            }
            2 -> {
                val rowScope = scopeArg as v.c1_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                // Unlike the other branches, these casts run before the skip check, so a field of
                // the wrong type fails even when the body would be skipped.
                val secondState = stateD as r0.t0_2
                val firstState = stateC as r0.t0_2
                val onShare = scope as me.k_2
                val extraState = callback as r0.t0_2
                val toggleState = stateE as r0.t0_2
                // Declared as r0.b2_2 but cast to r0.t0_2, which compiles only because r0.t0_2 is
                // a subtype of r0.b2_2.
                val uiState: r0.b2_2 = stateB as r0.t0_2
                val shareText = owner as String?
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // This outer group is opened whether or not shareText is null, so both
                    // outcomes close with the composer.p(false) after the branch.
                    composer.U(-917622654)
                    val onShareClick: me.a_2?
                    if (shareText != null) {
                        composer.U(-917620867)
                        val invalid = composer.f(onShare) or composer.f(shareText)
                        var shareLambda = composer.K()
                        if (invalid || shareLambda === empty) {
                            shareLambda = ca.n1_2(3, shareText, onShare)
                            composer.e0(shareLambda)
                        }
                        onShareClick = shareLambda as me.a_2
                        composer.p(false)
                    } else {
                        onShareClick = null
                    }
                    composer.p(false)
                    composer.U(-917613130)
                    // ja.b_2 is used with selector 7 for query here, and again later with 8 for
                    // toggleState and 9 for extraState, each capturing a different state.
                    val queryChanged = composer.f(query)
                    var queryLambda = composer.K()
                    if (queryChanged || queryLambda === empty) {
                        queryLambda = ja.b_2(query, 7)
                        composer.e0(queryLambda)
                    }
                    val onQueryClick = queryLambda as me.a_2
                    composer.p(false)
                    composer.U(-917610715)
                    // aa.o_2 captures the detail state holder and both extra states. A true result
                    // from composer.f for any of the three forces a new instance.
                    val statesChanged = composer.f(uiState) or composer.f(firstState) or composer.f(secondState)
                    var statesLambda = composer.K()
                    if (statesChanged || statesLambda === empty) {
                        statesLambda = aa.o_2(uiState, firstState, secondState, 8)
                        composer.e0(statesLambda)
                    }
                    val onStatesClick = statesLambda as me.a_2
                    composer.p(false)
                    // The toggle value is read before its handler is fetched; DetailActions
                    // receives the two as its fifth and sixth arguments.
                    val toggled = toggleState.value as Boolean
                    composer.U(-917598373)
                    val toggleChanged = composer.f(toggleState)
                    var toggleLambda = composer.K()
                    if (toggleChanged || toggleLambda === empty) {
                        toggleLambda = ja.b_2(toggleState, 8)
                        composer.e0(toggleLambda)
                    }
                    val onToggle = toggleLambda as me.a_2
                    composer.p(false)
                    // content may be null, and in that case hasNotes is false.
                    val content: PoemContent? = (uiState.value as DetailUiState).content
                    // True when the content has at least one non-blank note
                    val hasNotes: Boolean = run {
                        // Example: for notes [a, b] where fh.q_2.q0 is true for a and false for b,
                        // the loop consumes a, goes on, consumes b, exits and yields true. If q0
                        // is true for both, the next hasNext check fails and yields false.
                        if (content != null) {
                            val notes = content.notes
                            // A null or empty list never enters the loop and falls through to
                            // false.
                            if (notes != null && !notes.isEmpty()) {
                                val iterator = notes.iterator()
                                do {
                                    if (!iterator.hasNext()) {
                                        return@run false
                                    }
                                } while (fh.q_2.q0(iterator.next() as String))
                                return@run true
                            }
                        }
                        false
                    }
                    // extraOn and its handler come from callback, the Boolean state that the
                    // String? constructor takes as its last parameter.
                    val extraOn = extraState.value as Boolean
                    composer.U(-917587739)
                    val extraChanged = composer.f(extraState)
                    var extraLambda = composer.K()
                    if (extraChanged || extraLambda === empty) {
                        extraLambda = ja.b_2(extraState, 9)
                        composer.e0(extraLambda)
                    }
                    val onExtraToggle = extraLambda as me.a_2
                    composer.p(false)
                    // Argument order: share handler, onAction, query handler, states handler,
                    // toggle value and handler, hasNotes, then the extra value and handler.
                    DetailActionsKt.DetailActions(
                        onShareClick, this.onAction, onQueryClick, onStatesClick, toggled, onToggle, hasNotes,
                        extraOn, onExtraToggle, composer, 0
                    )
                }
                return unit
            }
            else -> {
                val padding = scopeArg as v.v0_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                val topStart = d1.b_2.g
                // Adds the padding's change bits before deciding whether the group can be skipped
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed
                // Worked example: changed 0 with composer.f(padding) false gives dirty 2, and 2
                // masked with 0x13 is 2, so the body runs. Changed 16 with the same check gives
                // dirty 18, which masks to 18, so composer.B() decides. When bits 6 are already
                // set, changed passes through unchanged.
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // This element is used as is for the inner column, the error and empty views,
                    // SearchResults and SearchContent.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    // Only padding.d() is taken from the padding argument; the other three values
                    // passed are 0.0f.
                    val contentModifier =
                        androidx.compose.foundation.layout.a_2.n(fillMaxSize, 0.0f, padding.d(), 0.0f, 0.0f, 13)
                    // The search constructor stores the view model in owner and spreads the
                    // result, poem, poet, topic and back callbacks over callback, scope, stateC,
                    // stateD and stateE.
                    val viewModel = owner as SearchViewModel
                    val onResultClick = callback as me.n_2
                    val onPoemClick = scope as me.k_2
                    val onPoetClick = stateC as me.k_2
                    val onTopicClick = stateD as me.k_2
                    val onBackAction = stateE as me.a_2
                    val uiState: r0.b2_2 = stateB as r0.t0_2
                    // Outer box policy built from d1.b_2.g and false. Every view below is emitted
                    // inside this node, which ends with the composer.p(true) at the end of the
                    // branch.
                    val boxPolicy: a2.j0 = v.o_2.e(topStart, false)
                    val boxHash = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = d1.a_2.c(contentModifier, composer)
                    val nodeFactory = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = c2.j_2.f
                    r0.d_2.T(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = c2.j_2.e
                    r0.d_2.T(boxLocals, setLocals, composer)
                    val setCompositeHash = c2.j_2.g
                    if (composer.O || composer.K() != boxHash) {
                        l7.b_2.s(boxHash, composer, boxHash, setCompositeHash)
                    }
                    val setModifier = c2.j_2.d
                    r0.d_2.T(boxModifier, setModifier, composer)
                    // The results view needs query.value to be true and fh.q_2.q0 to be false for
                    // the current query text. Every other case falls to the suggestions view,
                    // where query.value is read again.
                    if ((query.value as Boolean) && !fh.q_2.q0((uiState.value as SearchUiState).query)) {
                        composer.U(-1037551261)
                        // Results column with v.j_2.c and d1.b_2.H, sized by fillMaxSize and
                        // holding the chip row and one of four outcome views.
                        val columnPolicy = v.q_2.a(v.j_2.c, d1.b_2.H, composer, 0)
                        val columnHash = composer.P
                        val columnLocals = composer.m()
                        val columnModifier = d1.a_2.c(fillMaxSize, composer)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        r0.d_2.T(columnPolicy, setMeasurePolicy, composer)
                        r0.d_2.T(columnLocals, setLocals, composer)
                        if (composer.O || composer.K() != columnHash) {
                            l7.b_2.s(columnHash, composer, columnHash, setCompositeHash)
                        }
                        r0.d_2.T(columnModifier, setModifier, composer)
                        // 8f is both the chip arrangement gap and the middle padding value between
                        // two 16f values.
                        val chipSpacing = 8f
                        val chipArrangement = v.j_2.g(chipSpacing)
                        val horizontalPadding = 16f
                        val chipRowModifier = androidx.compose.foundation.layout.a_2.m(
                            modifier, horizontalPadding, chipSpacing, horizontalPadding, 4
                        )
                        val chipRowPolicy = v.a1_2.b(chipArrangement, d1.b_2.E, composer, 6)
                        val chipRowHash = composer.P
                        val chipRowLocals = composer.m()
                        val chipRowNodeModifier = d1.a_2.c(chipRowModifier, composer)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        r0.d_2.T(chipRowPolicy, setMeasurePolicy, composer)
                        r0.d_2.T(chipRowLocals, setLocals, composer)
                        if (composer.O || composer.K() != chipRowHash) {
                            l7.b_2.s(chipRowHash, composer, chipRowHash, setCompositeHash)
                        }
                        r0.d_2.T(chipRowNodeModifier, setModifier, composer)
                        composer.U(-1332419943)
                        // One chip per SearchCategory entry in declaration order. selected
                        // compares each entry with the category in uiState.value, so at most one
                        // chip is selected.
                        for (category in SearchCategory.entries) {
                            val selected = (uiState.value as SearchUiState).category == category
                            composer.U(246454556)
                            // aa.s_2(viewModel, 29, category) is rebuilt when
                            // composer.h(viewModel) or composer.f(category) returns true. The chip
                            // content is built by z0.f_2.c from a9.k_2(4, category).
                            val invalid = composer.h(viewModel) or composer.f(category)
                            var selectLambda = composer.K()
                            if (invalid || selectLambda === empty) {
                                selectLambda = aa.s_2(viewModel, 29, category)
                                composer.e0(selectLambda)
                            }
                            val onSelect = selectLambda as me.a_2
                            composer.p(false)
                            n0.c1_2.c(
                                selected, onSelect, z0.f_2.c(26462042, a9.k_2(4, category), composer), null, false,
                                null, null, null, null, null, composer, 384, 4088
                            )
                        }
                        // Ends the loop group and then the chip row; the results column stays open
                        // for the outcome views.
                        composer.p(false)
                        composer.p(true)
                        // Because && binds tighter than ||, each flag is 0 when the category is
                        // neither ALL nor its own kind, or when its list is empty. Example:
                        // category POEM with both lists filled gives showPoems 1 and showPoets 0.
                        // Category ALL with both lists empty gives 0 and 0.
                        val currentCategory = (uiState.value as SearchUiState).category
                        val all = SearchCategory.ALL
                        val showPoems = if (currentCategory != all &&
                            (uiState.value as SearchUiState).category != SearchCategory.POEM ||
                            (uiState.value as SearchUiState).poems.isEmpty()
                        ) 0 else 1
                        val showPoets = if ((uiState.value as SearchUiState).category != all &&
                            (uiState.value as SearchUiState).category != SearchCategory.POET ||
                            (uiState.value as SearchUiState).poets.isEmpty()
                        ) 0 else 1
                        // Branch order sets priority: loading, then error, then the empty view
                        // when both flags are 0, and results only when at least one flag is 1. For
                        // example, isLoading true with an error set shows only the loading box.
                        if ((uiState.value as SearchUiState).isLoading) {
                            composer.U(-31815876)
                            // The loading box fills the column, and its only child is k6_2.a,
                            // given the base modifier passed through b_2.a.a with d1.b_2.z.
                            val loadingFill: FillElement = androidx.compose.foundation.layout.c_2.c
                            val loadingPolicy: a2.j0 = v.o_2.e(topStart, false)
                            val loadingHash = composer.P
                            val loadingLocals = composer.m()
                            val loadingModifier = d1.a_2.c(loadingFill, composer)
                            val loadingFactory = c2.j_2.b
                            composer.Y()
                            if (composer.O) {
                                composer.l(loadingFactory)
                            } else {
                                composer.h0()
                            }
                            r0.d_2.T(loadingPolicy, c2.j_2.f, composer)
                            r0.d_2.T(loadingLocals, c2.j_2.e, composer)
                            val setLoadingHash = c2.j_2.g
                            if (composer.O || composer.K() != loadingHash) {
                                l7.b_2.s(loadingHash, composer, loadingHash, setLoadingHash)
                            }
                            r0.d_2.T(loadingModifier, c2.j_2.d, composer)
                            k6_2.a(
                                androidx.compose.foundation.layout.b_2.a.a(modifier, d1.b_2.z), 0L, 0.0f, 0L, 0,
                                composer, 0, 30
                            )
                            // Ends the loading box node and then its group.
                            composer.p(true)
                            composer.p(false)
                        } else if ((uiState.value as SearchUiState).error != null) {
                            // The error from uiState is read again and passed as the third
                            // argument, after nj.h_2.u0() and a fixed title string.
                            composer.U(-31524910)
                            val errorIcon = nj.h_2.u0()
                            val error = (uiState.value as SearchUiState).error
                            EmptyStateKt.EmptyState(
                                errorIcon, "\u641c\u7d22\u6682\u65f6\u4e0d\u53ef\u7528", error ?: "",
                                androidx.compose.foundation.layout.c_2.c, composer, 3120
                            )
                            composer.p(false)
                        } else if (showPoems == 0 && showPoets == 0) {
                            composer.U(-31006032)
                            // l0.b_2.a_4 is a static slot outside this class, so once it holds the
                            // vector, later passes from any instance skip the path building below.
                            var searchOffIcon = l0.b_2.a_4
                            // Builds the "search off" icon once and caches it
                            if (searchOffIcon == null) {
                                // Builder named Outlined.SearchOff with 24f for every size value.
                                // Two filled paths are added in order before the result of
                                // builder.b() is stored in the slot.
                                val builder = q1.e_2(
                                    "Outlined.SearchOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                    false, 96
                                )
                                val fillType = q1.g0_2.a
                                val black = k1.v_2.b
                                val firstFill = k1.y0_2(black)
                                val firstPath = d5.d_2(2)
                                firstPath.t(15.5f, 14.0f)
                                firstPath.q(-0.79f)
                                firstPath.s(-0.28f, -0.27f)
                                firstPath.m(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f)
                                firstPath.m(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f)
                                firstPath.m(6.08f, 3.0f, 3.28f, 5.64f, 3.03f, 9.0f)
                                firstPath.q(2.02f)
                                firstPath.m(5.3f, 6.75f, 7.18f, 5.0f, 9.5f, 5.0f)
                                firstPath.m(11.99f, 5.0f, 14.0f, 7.01f, 14.0f, 9.5f)
                                firstPath.v(11.99f, 14.0f, 9.5f, 14.0f)
                                firstPath.n(-0.17f, 0.0f, -0.33f, -0.03f, -0.5f, -0.05f)
                                firstPath.A(2.02f)
                                firstPath.m(9.17f, 15.99f, 9.33f, 16.0f, 9.5f, 16.0f)
                                firstPath.n(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f)
                                firstPath.r(14.0f, 14.71f)
                                firstPath.A(0.79f)
                                firstPath.s(5.0f, 4.99f)
                                firstPath.r(20.49f, 19.0f)
                                firstPath.r(15.5f, 14.0f)
                                firstPath.l()
                                q1.e_2.a(builder, firstPath.g, firstFill)
                                // The second path gets its own k1.y0_2 wrapper around the same
                                // black color.
                                val secondFill = k1.y0_2(black)
                                val secondPath = d5.d_2(2)
                                secondPath.t(6.47f, 10.82f)
                                secondPath.s(-2.47f, 2.47f)
                                secondPath.s(-2.47f, -2.47f)
                                secondPath.s(-0.71f, 0.71f)
                                secondPath.s(2.47f, 2.47f)
                                secondPath.s(-2.47f, 2.47f)
                                secondPath.s(0.71f, 0.71f)
                                secondPath.s(2.47f, -2.47f)
                                secondPath.s(2.47f, 2.47f)
                                secondPath.s(0.71f, -0.71f)
                                secondPath.s(-2.47f, -2.47f)
                                secondPath.s(2.47f, -2.47f)
                                secondPath.l()
                                q1.e_2.a(builder, secondPath.g, secondFill)
                                searchOffIcon = builder.b()
                                l0.b_2.a_4 = searchOffIcon
                            }
                            // The third argument is r0.j0.i applied to uiState's query placed
                            // between two fixed strings.
                            EmptyStateKt.EmptyState(
                                searchOffIcon, "\u65e0\u641c\u7d22\u7ed3\u679c",
                                r0.j0.i(
                                    "\u672a\u627e\u5230\u4e0e\u201c", (uiState.value as SearchUiState).query,
                                    "\u201d\u76f8\u5173\u7684\u5185\u5bb9"
                                ),
                                androidx.compose.foundation.layout.c_2.c, composer, 3120
                            )
                            composer.p(false)
                        } else {
                            composer.U(-30491463)
                            // A single read of uiState.value, passed whole to SearchResults. The
                            // filter, clear and bookmark callbacks built below are references
                            // bound to viewModel.
                            val results = uiState.value as SearchUiState
                            composer.U(691760086)
                            // Each reference is rebuilt only when composer.h(viewModel) returns
                            // true or nothing is stored. The leading 1 matches the one parameter
                            // in the signature string, just as the 0 given for clearFilter()V
                            // further down matches its empty parameter list.
                            val dynastyChanged = composer.h(viewModel)
                            var dynastyRef = composer.K()
                            if (dynastyChanged || dynastyRef === empty) {
                                dynastyRef = a3.r_2(
                                    1, viewModel, SearchViewModel::class.java, "onDynastyFilter",
                                    "onDynastyFilter(Lcom/example/poetry/data/model/Dynasty;)V", 0, 20
                                )
                                composer.e0(dynastyRef)
                            }
                            // Stored as te.g_2 and then cast to me.k_2, the callback type passed
                            // on to SearchResults.
                            val dynastyFunction = dynastyRef as te.g_2
                            composer.p(false)
                            val onDynastyFilter = dynastyFunction as me.k_2
                            composer.U(691762611)
                            val formChanged = composer.h(viewModel)
                            var formRef = composer.K()
                            if (formChanged || formRef === empty) {
                                formRef = a3.r_2(
                                    1, viewModel, SearchViewModel::class.java, "onFormFilter",
                                    "onFormFilter(Lcom/example/poetry/data/model/PoemForm;)V", 0, 21
                                )
                                composer.e0(formRef)
                            }
                            val formFunction = formRef as te.g_2
                            composer.p(false)
                            val onFormFilter = formFunction as me.k_2
                            composer.U(691765076)
                            val themeChanged = composer.h(viewModel)
                            var themeRef = composer.K()
                            if (themeChanged || themeRef === empty) {
                                themeRef = a3.r_2(
                                    1, viewModel, SearchViewModel::class.java, "onThemeFilter",
                                    "onThemeFilter(Ljava/lang/String;)V", 0, 22
                                )
                                composer.e0(themeRef)
                            }
                            val themeFunction = themeRef as te.g_2
                            composer.p(false)
                            val onThemeFilter = themeFunction as me.k_2
                            composer.U(691767570)
                            val clearChanged = composer.h(viewModel)
                            var clearRef = composer.K()
                            if (clearChanged || clearRef === empty) {
                                // ja.m_2 is used here instead of a3.r_2, with arity 0, and its
                                // result is cast to me.a_2 rather than me.k_2.
                                clearRef = ja.m_2(
                                    0, viewModel, SearchViewModel::class.java, "clearFilter", "clearFilter()V", 0, 2
                                )
                                composer.e0(clearRef)
                            }
                            val clearFunction = clearRef as te.g_2
                            composer.p(false)
                            val onClearFilter = clearFunction as me.a_2
                            composer.U(691770101)
                            val bookmarkChanged = composer.h(viewModel)
                            var bookmarkRef = composer.K()
                            if (bookmarkChanged || bookmarkRef === empty) {
                                bookmarkRef = a3.r_2(
                                    1, viewModel, SearchViewModel::class.java, "toggleBookmark",
                                    "toggleBookmark(Lcom/example/poetry/domain/model/Poem;)V", 0, 23
                                )
                                composer.e0(bookmarkRef)
                            }
                            val bookmarkFunction = bookmarkRef as te.g_2
                            composer.p(false)
                            // SearchResults receives the snapshot, the dynasty, form, theme and
                            // clear callbacks, the bookmark reference, the poet and poem clicks,
                            // and fillMaxSize.
                            SearchResultsKt.SearchResults(
                                results, onDynastyFilter, onFormFilter, onThemeFilter, onClearFilter,
                                bookmarkFunction as me.k_2, onPoetClick, onPoemClick,
                                androidx.compose.foundation.layout.c_2.c, composer, 100663296
                            )
                            composer.p(false)
                        }
                        // Ends the results column and then the group opened when the results view
                        // was chosen.
                        composer.p(true)
                        composer.p(false)
                    } else {
                        // In this branch, query.value true means fh.q_2.q0 returned true for the
                        // query text, since the results branch took every other true case.
                        val searching = query.value as Boolean
                        val onAction = this.onAction
                        // The two arms differ only in the leading Boolean passed to SearchContent
                        // and in the last argument, 0 or 1, given to la.z_2, la.a0_2 and la.b0_2.
                        if (searching) {
                            composer.U(-1033941373)
                            val recentSearches = (uiState.value as SearchUiState).recentSearches
                            val popularSearches = (uiState.value as SearchUiState).popularSearches
                            val featuredPoets = (uiState.value as SearchUiState).featuredPoets
                            val featuredTopics = (uiState.value as SearchUiState).featuredTopics
                            composer.U(-1557360112)
                            // la.z_2 captures both viewModel and query, so a true check on either
                            // rebuilds it. la.a0_2 and la.b0_2 capture only viewModel.
                            val queryChanged = composer.f(query) or composer.h(viewModel)
                            var queryLambda = composer.K()
                            if (queryChanged || queryLambda === empty) {
                                queryLambda = la.z_2(viewModel, query, 0)
                                composer.e0(queryLambda)
                            }
                            val onQuerySelect = queryLambda as me.k_2
                            composer.p(false)
                            composer.U(-1557357125)
                            val selectChanged = composer.h(viewModel)
                            var selectLambda = composer.K()
                            if (selectChanged || selectLambda === empty) {
                                selectLambda = la.a0_2(viewModel, 0)
                                composer.e0(selectLambda)
                            }
                            val onItemSelect = selectLambda as me.k_2
                            composer.p(false)
                            composer.U(-1557354791)
                            val clearChanged = composer.h(viewModel)
                            var clearLambda = composer.K()
                            if (clearChanged || clearLambda === empty) {
                                clearLambda = la.b0_2(viewModel, 0)
                                composer.e0(clearLambda)
                            }
                            val onClear = clearLambda as me.a_2
                            composer.p(false)
                            // SearchContent receives the four lists from uiState, the three
                            // handlers, the result, poem, poet and topic callbacks, onAction, the
                            // back action and fillMaxSize.
                            SearchScreenKt.SearchContent(
                                true, recentSearches, popularSearches, featuredPoets, featuredTopics, onQuerySelect,
                                onItemSelect, onClear, onResultClick, onPoemClick, onPoetClick, onTopicClick, onAction,
                                onBackAction, fillMaxSize, composer, 6
                            )
                            composer.p(false)
                        } else {
                            // Same as the arm above, but with false for SearchContent and selector
                            // 1 for the three handlers.
                            composer.U(-1032817127)
                            val recentSearches = (uiState.value as SearchUiState).recentSearches
                            val popularSearches = (uiState.value as SearchUiState).popularSearches
                            val featuredPoets = (uiState.value as SearchUiState).featuredPoets
                            val featuredTopics = (uiState.value as SearchUiState).featuredTopics
                            composer.U(-1557321552)
                            val queryChanged = composer.f(query) or composer.h(viewModel)
                            var queryLambda = composer.K()
                            if (queryChanged || queryLambda === empty) {
                                queryLambda = la.z_2(viewModel, query, 1)
                                composer.e0(queryLambda)
                            }
                            val onQuerySelect = queryLambda as me.k_2
                            composer.p(false)
                            composer.U(-1557318565)
                            val selectChanged = composer.h(viewModel)
                            var selectLambda = composer.K()
                            if (selectChanged || selectLambda === empty) {
                                selectLambda = la.a0_2(viewModel, 1)
                                composer.e0(selectLambda)
                            }
                            val onItemSelect = selectLambda as me.k_2
                            composer.p(false)
                            composer.U(-1557316231)
                            val clearChanged = composer.h(viewModel)
                            var clearLambda = composer.K()
                            if (clearChanged || clearLambda === empty) {
                                clearLambda = la.b0_2(viewModel, 1)
                                composer.e0(clearLambda)
                            }
                            val onClear = clearLambda as me.a_2
                            composer.p(false)
                            SearchScreenKt.SearchContent(
                                false, recentSearches, popularSearches, featuredPoets, featuredTopics, onQuerySelect,
                                onItemSelect, onClear, onResultClick, onPoemClick, onPoetClick, onTopicClick, onAction,
                                onBackAction, fillMaxSize, composer, 6
                            )
                            composer.p(false)
                        }
                    }
                    // Ends the outer box started after contentModifier, in both the results and
                    // the suggestions case.
                    composer.p(true)
                }
                return unit
            }
        }
    }

    public constructor(
        owner: String?,
        scope: me.k_2,
        onAction: me.a_2,
        query: r0.t0_2,
        stateB: r0.t0_2,
        stateC: r0.t0_2,
        stateD: r0.t0_2,
        stateE: r0.t0_2,
        callback: r0.t0_2,
    ) {
        // Detail-row constructor. tag is 2, callback takes the Boolean state for the extra toggle,
        // and stateB takes the detail state holder.
        this.tag = 2
        this.owner = owner
        this.scope = scope
        this.onAction = onAction
        this.query = query
        this.stateB = stateB
        this.stateC = stateC
        this.stateD = stateD
        this.stateE = stateE
        this.callback = callback
    }

    public constructor(
        owner: PoemSummary,
        onAction: me.a_2,
        scope: me.a_2,
        callback: me.a_2,
        stateB: me.a_2,
        stateC: me.a_2,
        stateD: r0.b2_2,
        stateE: r0.b2_2,
        query: r0.t0_2,
    ) {
        // Reader constructor. tag is 1, stateD and stateE are r0.b2_2 values read as font size and
        // line spacing, and query holds the ReaderPosition state.
        this.tag = 1
        this.owner = owner
        this.onAction = onAction
        this.scope = scope
        this.callback = callback
        this.stateB = stateB
        this.stateC = stateC
        this.stateD = stateD
        this.stateE = stateE
        this.query = query
    }

    public constructor(
        query: r0.t0_2,
        owner: SearchViewModel,
        callback: me.n_2,
        scope: me.k_2,
        stateC: me.k_2,
        stateD: me.k_2,
        onAction: me.a_2,
        stateE: me.a_2,
        stateB: r0.t0_2,
    ) {
        // Search constructor. Its tag 3 is reached only through the else branch of invoke.
        this.tag = 3
        this.query = query
        this.owner = owner
        this.callback = callback
        this.scope = scope
        this.stateC = stateC
        this.stateD = stateD
        this.onAction = onAction
        this.stateE = stateE
        this.stateB = stateB
    }
}
