/*
 * Renders one of several screen fragments, chosen by the integer kind, through a single
 * two-argument invoke. Most bodies treat the first argument as the composer r0.o_2 and the second
 * as a Number of change flags; kind 3 instead compares two cf.k_2 values with the captured pair
 * and returns a Boolean. The fields value and extra hold the captured inputs, and each branch
 * casts them to the type it needs, so a kind paired with the wrong inputs fails with
 * ClassCastException. Kinds 16, 19, 20 and 21 delegate to private methods. Callbacks for child
 * widgets are read back with composer.K and rebuilt and stored with composer.e0 only when that
 * read returns r0.l_2.a or an argument check reports true.
 */
package app.nav

import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui3.AuthViewModel
import auth.CallbackLambda
import app.poetry.ContentLambda
import app.ui3.ListItemMenuItems
import app.ui3.NicknameMenuItems
import app.ui3.ProfileViewModel
import app.ui3.ThemeTokens
import auth.UiState as AuthUiState
import common.StateLambda
import detail.CommentSlots
import app.poem.PoemViewModel
import detail.UiState
import k1.q0_2
import k1.y0_2
import l2.i0
import n0.ca_2
import n0.e4
import n0.f1_2
import n0.ia_2
import n0.j4_2
import n0.ja_2
import n0.s4_2
import n0.z5_2
import options.ColorSettings
import options.DisplaySettings
import options.FontSettings
import options.LayoutOption
import options.LayoutSettings
import options.ModeOption
import options.ModeSettings
import options.SortSettings
import options.StyleOption
import options.StyleSettings
import options.TagSettings
import optionsui.OptionChipsContent
import app.poem.ui.CallbackInvoker
import app.poem.ui.FocusLambdaAdapter
import poem.PoemContent
import poemmap.MapViewModel
import app.poetry2.ListItemRenderer
import poet.PoetSlots
import poet.PoetWidgets
import app.subtitle.TaggedHolder
import q1.g0_2
import r0.b2_2
import r0.d1_2
import r0.j0
import r0.o0_2
import refs.FunctionReference
import t6.d0_2
import theme.Palette
import v.a1_2
import v.b1_2
import xd.a0_2

/**
 * Composable content shared by several screens; [kind] selects which body is rendered,
 * [value] and [extra] carry the captured arguments of that body.
 */
@Suppress("UNCHECKED_CAST")
class PoemLambda(
    @JvmField val value: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : me.n_2<Any?, Any?, Any?> {

    /**
     * Builds a column with 6f spacing in which each string in settings.tags becomes a clickable
     * row holding a dot and the tag text. value must be TagSettings, and extra must be a
     * one-argument function that receives the tapped tag through CallbackInvoker.
     */
    private fun tagSelectionContent(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r0.o_2
        // Content is emitted unless the low two bits of the flags equal 2 and composer.B() returns
        // true; in that case only composer.O() runs. For example, flags 6 (binary 110) have low
        // bits 2 and reach the B() test, while flags 7 have low bits 3 and always take the else
        // branch.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.B()) {
            composer.O()
        } else {
            val arrangement = v.j_2.g(6f)
            val settings = value as TagSettings
            val onToggle = extra as me.k_2<Any?, Any?>
            val columnPolicy = v.q_2.a(arrangement, d1.b_2.H, composer, 6)
            val keyHash = composer.P
            val localMap: d1_2 = composer.m()
            val modifierCompanion = d1.n_2.g
            val materialized = d1.a_2.c(modifierCompanion, composer)
            val factory = c2.j_2.b
            // The column is opened with Y, then l(factory) when composer.O is true or h0
            // otherwise, then the policy, local map, hash and modifier are written through the
            // c2.j_2 setters. The composer.p(true) after the loop closes it, so the two ends must
            // stay paired.
            composer.Y()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            r0.d_2.T(columnPolicy, c2.j_2.f, composer)
            r0.d_2.T(localMap, c2.j_2.e, composer)
            val setCompositeHash = c2.j_2.g
            // The hash is written only when composer.O is true or composer.K() differs from
            // keyHash, so an unchanged hash is not written again.
            if (composer.O || composer.K() != keyHash) {
                l7.b_2.s(keyHash, composer, keyHash, setCompositeHash)
            }
            r0.d_2.T(materialized, c2.j_2.d, composer)
            // Each composer.U call in this method is matched by a later composer.p(false): this
            // one by the call after the loop, and the inner ones by the calls just after their
            // cached value or colour is read.
            composer.U(-1221280953)
            for (tag in settings.tags as List<String>) {
                // selected is a membership test on settings.selectedTags, so a tag listed twice in
                // tags gives two rows that share the same selected state and the same callback
                // inputs.
                val selected = settings.selectedTags.contains(tag)
                val fullWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
                val gap = 10f
                // The same 10f value sets the clip shape through c0.e_2.b and, further down, the
                // spacer between the dot and the text.
                val clipped = a.a_2.o(fullWidth, c0.e_2.b(gap))
                composer.U(-1221272573)
                // Selected rows take k1.v_2.b(0.4f, theme colour c) as background and unselected
                // rows take k1.v_2.f. The theme is read with composer.k(f1_2.a) cast to n0.d1_2,
                // the same source as the dot colours below.
                val background = if (selected) k1.v_2.b(0.4f, (composer.k(f1_2.a) as n0.d1_2).c) else k1.v_2.f
                composer.p(false)
                val rectangle = q0_2.a
                val withBackground = androidx.compose.foundation.a_2.b(clipped, background, rectangle)
                composer.U(431007158)
                // or does not short-circuit, so composer.f runs for both onToggle and tag on every
                // pass. A new CallbackInvoker(7, tag, onToggle) is stored when either check
                // reports true or nothing is stored yet, so each row's callback is bound to that
                // row's own tag.
                val invalid = composer.f(onToggle) or composer.f(tag)
                var cached = composer.K()
                if (invalid || cached === r0.l_2.a) {
                    cached = CallbackInvoker(7, tag, onToggle)
                    composer.e0(cached)
                }
                val onClick = cached as me.a_2<Any?>
                composer.p(false)
                // The row modifier chains the clip, the background, a_2.e carrying onClick, and
                // then layout.a_2.k with 12f and 8f. The children are laid out by a1_2.b with
                // v.j_2.a and d1.b_2.F.
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.e(withBackground, false, null, onClick, 7), 12f, 8f
                )
                val centerVertically = d1.b_2.F
                val rowPolicy: b1_2 = a1_2.b(v.j_2.a, centerVertically, composer, 48)
                val rowKeyHash = composer.P
                val rowLocalMap: d1_2 = composer.m()
                val rowMaterialized = d1.a_2.c(rowModifier, composer)
                val rowFactory = c2.j_2.b
                composer.Y()
                if (composer.O) {
                    composer.l(rowFactory)
                } else {
                    composer.h0()
                }
                r0.d_2.T(rowPolicy, c2.j_2.f, composer)
                r0.d_2.T(rowLocalMap, c2.j_2.e, composer)
                val rowSetCompositeHash = c2.j_2.g
                if (composer.O || composer.K() != rowKeyHash) {
                    l7.b_2.s(rowKeyHash, composer, rowKeyHash, rowSetCompositeHash)
                }
                r0.d_2.T(rowMaterialized, c2.j_2.d, composer)
                // The dot is a 16f square clipped with c0.e_2.a. It is filled with theme colour a
                // when selected and theme colour r otherwise, each read inside its own U/p group.
                val dotModifier = a.a_2.o(androidx.compose.foundation.layout.c_2.l(modifierCompanion, 16f), c0.e_2.a)
                val dotColor: Long
                if (selected) {
                    composer.U(154257834)
                    dotColor = (composer.k(f1_2.a) as n0.d1_2).a
                    composer.p(false)
                } else {
                    composer.U(154260113)
                    dotColor = (composer.k(f1_2.a) as n0.d1_2).r
                    composer.p(false)
                }
                v.o_2.a(androidx.compose.foundation.a_2.b(dotModifier, dotColor, rectangle), composer, 0)
                v.b_2.a(androidx.compose.foundation.layout.c_2.p(modifierCompanion, gap), composer)
                // The tag text is passed to ca_2.b with size l0.g_2.Y(15) and the theme's style j.
                // The trailing three ints are forwarded unchanged.
                val bodyStyle: i0 = (composer.k(ja_2.a) as ia_2).j
                ca_2.b(
                    tag, null, 0L, l0.g_2.Y(15), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    composer, 3072, 0, 65526
                )
                // This closes the per-tag row. The p(false) and p(true) after the loop then close
                // the loop group and the column, in that order.
                composer.p(true)
            }
            composer.p(false)
            composer.p(true)
        }
        // Every composable branch returns a0_2.a; kind 3 is the only branch that returns a
        // Boolean.
        return a0_2.a
    }

    /**
     * Shows DisplaySettings chips through l0.d_2.i with 10f spacing. The chip content is an
     * OptionChipsContent tagged 18, not 19, so the tag does not follow the kind.
     */
    private fun displayOptionChips(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r0.o_2
        val changed = (changedArg as Number).toInt()
        val onSelect = extra as me.k_2<Any?, Any?>
        val settings = value as DisplaySettings
        if ((changed and 3) == 2 && composer.B()) {
            composer.O()
        } else {
            val arrangement = v.j_2.g(10f)
            composer.U(-2077537660)
            // Both composer.f checks run because or does not short-circuit. The content is rebuilt
            // when either settings or onSelect reports a change, or when nothing is stored yet.
            val invalid = composer.f(settings) or composer.f(onSelect)
            var cached = composer.K()
            if (invalid || cached === r0.l_2.a) {
                cached = OptionChipsContent(settings, 18, onSelect)
                composer.e0(cached)
            }
            val content = cached as me.k_2<Any?, Any?>
            composer.p(false)
            l0.d_2.i(null, null, null, arrangement, null, null, false, content, composer, 24576, 239)
        }
        return a0_2.a
    }

    /**
     * Builds a row, spaced 10f, with one chip per LayoutOption entry. The entry equal to value is
     * marked selected, and tapping a chip passes that entry to extra through a TaggedHolder tagged
     * 13.
     */
    private fun layoutOptionRow(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r0.o_2
        // This is the same flag test as the other branches, written inverted: content is emitted
        // unless the low two bits equal 2 and composer.B() is true.
        if (((changedArg as Number).toInt() and 3) != 2 || !composer.B()) {
            val arrangement = v.j_2.g(10f)
            // value is cast to a non-null LayoutOption, so a null value throws here rather than
            // showing no selection.
            val current = value as LayoutOption
            val onSelect = extra as me.k_2<Any?, Any?>
            val rowPolicy: b1_2 = a1_2.b(arrangement, d1.b_2.E, composer, 6)
            val keyHash = composer.P
            val localMap: d1_2 = composer.m()
            val materialized = d1.a_2.c(d1.n_2.g, composer)
            val factory = c2.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(factory)
            } else {
                composer.h0()
            }
            r0.d_2.T(rowPolicy, c2.j_2.f, composer)
            r0.d_2.T(localMap, c2.j_2.e, composer)
            val setCompositeHash = c2.j_2.g
            if (composer.O || composer.K() != keyHash) {
                l7.b_2.s(keyHash, composer, keyHash, setCompositeHash)
            }
            r0.d_2.T(materialized, c2.j_2.d, composer)
            composer.U(-400062012)
            // Chips follow the order of LayoutOption.values(). At most one chip is selected,
            // because selection is enum equality with current.
            for (option in LayoutOption.values()) {
                val label = option.label
                val selected = option == current
                composer.U(292807732)
                // The holder is keyed per option, so each chip keeps its own TaggedHolder. A new
                // onSelect rebuilds every chip's holder on the next pass.
                val invalid = composer.f(onSelect) or composer.f(option)
                var cached = composer.K()
                if (invalid || cached === r0.l_2.a) {
                    cached = TaggedHolder(onSelect, 13, option)
                    composer.e0(cached)
                }
                val onClick = cached as me.a_2<Any?>
                composer.p(false)
                // l0.f_2.e receives the label, the selected flag and onClick. The final 0 is a
                // flag passed unchanged.
                l0.f_2.e(label, selected, onClick, composer, 0)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.O()
        }
        return a0_2.a
    }

    /**
     * Same shape as displayOptionChips, but for SortSettings, with the OptionChipsContent tagged
     * 19.
     */
    private fun sortOptionChips(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as r0.o_2
        val changed = (changedArg as Number).toInt()
        val onSelect = extra as me.k_2<Any?, Any?>
        val settings = value as SortSettings
        if ((changed and 3) == 2 && composer.B()) {
            composer.O()
        } else {
            val arrangement = v.j_2.g(10f)
            composer.U(1924752239)
            val invalid = composer.f(settings) or composer.f(onSelect)
            var cached = composer.K()
            if (invalid || cached === r0.l_2.a) {
                cached = OptionChipsContent(settings, 19, onSelect)
                composer.e0(cached)
            }
            val content = cached as me.k_2<Any?, Any?>
            composer.p(false)
            l0.d_2.i(null, null, null, arrangement, null, null, false, content, composer, 24576, 239)
        }
        return a0_2.a
    }

    /**
     * Dispatches on kind. modifierCompanion, the sentinel empty and unit are read once and shared
     * by all branches. Kinds 0 to 21 have their own branch; any other value, including negative
     * ones, reaches the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val selector = kind
        val modifierCompanion = d1.n_2.g
        val empty: o0_2 = r0.l_2.a
        val unit: a0_2 = a0_2.a
        when (selector) {
            // Kind 0 draws a row padded 6f with one equal-weight item per entry of
            // BottomBar.items. value is the current t6.w_2 entry, tested by each item's
            // isSelected. extra is the d0_2 controller handed to each item's NavItemClick.
            0 -> {
                val composer = p1 as r0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val padding = 6f
                    val barModifier = androidx.compose.foundation.layout.a_2.k(modifierCompanion, padding, padding)
                    val arrangement = v.j_2.g
                    val centerVertically = d1.b_2.F
                    val currentEntry = value as t6.w_2
                    val navController = extra as d0_2
                    val rowPolicy: b1_2 = a1_2.b(arrangement, centerVertically, composer, 54)
                    val keyHash = composer.P
                    val localMap: d1_2 = composer.m()
                    val materialized = d1.a_2.c(barModifier, composer)
                    val factory = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(rowPolicy, c2.j_2.f, composer)
                    r0.d_2.T(localMap, c2.j_2.e, composer)
                    val setCompositeHash = c2.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        l7.b_2.s(keyHash, composer, keyHash, setCompositeHash)
                    }
                    r0.d_2.T(materialized, c2.j_2.d, composer)
                    composer.U(-472092985)
                    for (navItem in BottomBar.items as List<NavItem>) {
                        // isSelected is invoked with currentEntry and its result is cast to
                        // Boolean, so a non-Boolean result throws ClassCastException.
                        val selected = navItem.isSelected.invoke(currentEntry) as Boolean
                        composer.U(-472090831)
                        // Selected items use BottomBar.selectedColor and the others use theme
                        // colour s. The same tint colours both the icon and the label.
                        val tint = if (selected) BottomBar.selectedColor else (composer.k(f1_2.a) as n0.d1_2).s
                        composer.p(false)
                        // The weight 1.0f passes the positive check and is below Float.MAX_VALUE,
                        // so LayoutWeightElement gets exactly 1.0f with fill true. Every item
                        // therefore gets an equal share of the row, for example a quarter each
                        // when there are four items.
                        if (!(1.0f > 0.0)) {
                            val message = j0.g("invalid weight ", 1.0f, "; must be greater than zero")
                            throw IllegalArgumentException(message.toString())
                        }
                        val itemShape = a.a_2.o(
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                            c0.e_2.b(16f)
                        )
                        composer.U(1532073008)
                        // The u.i_2 instance has no argument check. It is replaced only when the
                        // stored read returns the sentinel, so one instance serves the item across
                        // passes.
                        var interaction = composer.K()
                        if (interaction === empty) {
                            interaction = u.i_2()
                            composer.e0(interaction)
                        }
                        val interactionSource = interaction as u.i_2
                        composer.p(false)
                        composer.U(1532076919)
                        // composer.g checks the Boolean, f checks navItem and h checks
                        // navController, and all three run because of or. A new NavItemClick is
                        // built whenever the selection flips, so the callback receives the current
                        // selected value.
                        val invalid = composer.g(selected) or composer.f(navItem) or composer.h(navController)
                        var cached = composer.K()
                        if (invalid || cached === empty) {
                            cached = NavItemClick(selected, navItem, navController, 0)
                            composer.e0(cached)
                        }
                        val onClick = cached as me.a_2<Any?>
                        composer.p(false)
                        val itemModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.a_2.d(itemShape, interactionSource, null, false, null, onClick, 28),
                            0.0f, 3f, 1
                        )
                        val centerHorizontally = d1.b_2.I
                        val columnPolicy = v.q_2.a(v.j_2.c, centerHorizontally, composer, 48)
                        val itemKeyHash = composer.P
                        val itemLocalMap: d1_2 = composer.m()
                        val itemMaterialized = d1.a_2.c(itemModifier, composer)
                        val itemFactory = c2.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(itemFactory)
                        } else {
                            composer.h0()
                        }
                        r0.d_2.T(columnPolicy, c2.j_2.f, composer)
                        r0.d_2.T(itemLocalMap, c2.j_2.e, composer)
                        val itemSetCompositeHash = c2.j_2.g
                        if (composer.O || composer.K() != itemKeyHash) {
                            l7.b_2.s(itemKeyHash, composer, itemKeyHash, itemSetCompositeHash)
                        }
                        r0.d_2.T(itemMaterialized, c2.j_2.d, composer)
                        // The icon is sized 22f and tinted. A 2f spacer separates it from the
                        // label, which is resolved from navItem.labelRes through b_2.P.
                        j4_2.b(
                            navItem.icon, null, androidx.compose.foundation.layout.c_2.l(modifierCompanion, 22f), tint,
                            composer, 432, 0
                        )
                        v.b_2.a(androidx.compose.foundation.layout.c_2.e(modifierCompanion, 2f), composer)
                        val label = android.support.v4.media.session.b_2.P(navItem.labelRes, composer)
                        val labelStyle: i0 = (composer.k(ja_2.a) as ia_2).o
                        // The label uses size l0.g_2.Y(10) and the theme's style o, in the same
                        // tint as the icon.
                        ca_2.b(
                            label, null, tint, l0.g_2.Y(10), null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            labelStyle, composer, 3072, 0, 65522
                        )
                        // This closes the item column. The p(false) and p(true) after the loop
                        // close the loop group and the row.
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return unit
            }
            // Kind 1 passes two fixed strings, content built by PoemContent over the r0.t0_2 in
            // extra, and value cast to ii.t_2 into l0.d_2.j. The else branch has the same shape,
            // using ContentLambda over a MapViewModel and mask 1948 instead of 1940.
            1 -> {
                val composer = p1 as r0.o_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.B()) {
                    composer.O()
                } else {
                    l0.d_2.j(
                        "\u8bd7\u5883", "\u6b64\u4e2d\u6709\u771f\u610f", null, null, null,
                        z0.f_2.c(-755052402, PoemContent(extra as r0.t0_2<Any?>, 0), composer), value as ii.t_2,
                        0L, 0L, 0L, 0L, composer, 196662, 0, 1940
                    )
                }
                return unit
            }
            // Kind 2 draws a full-width row padded 8f with a text field and a send control. value
            // is the PoemViewModel, and extra is a b2_2 whose value is read as detail.UiState.
            2 -> {
                val composer = p1 as r0.o_2
                if ((3 and (p2 as Number).toInt()) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), 8f
                    )
                    val centerVertically = d1.b_2.F
                    val viewModel = value as PoemViewModel
                    val uiState = extra as b2_2<Any?>
                    val rowPolicy: b1_2 = a1_2.b(v.j_2.a, centerVertically, composer, 48)
                    val keyHash = composer.P
                    val localMap: d1_2 = composer.m()
                    val materialized = d1.a_2.c(rowModifier, composer)
                    val factory = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(rowPolicy, c2.j_2.f, composer)
                    r0.d_2.T(localMap, c2.j_2.e, composer)
                    val setCompositeHash = c2.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        l7.b_2.s(keyHash, composer, keyHash, setCompositeHash)
                    }
                    r0.d_2.T(materialized, c2.j_2.d, composer)
                    // uiState.value is read again for the text, the field's enabled state and the
                    // button's enabled state. All of these reads take place during the same pass.
                    val commentText = (uiState.value as UiState).commentText
                    composer.U(925171489)
                    // The reference is rebuilt only when composer.h reports a change of viewModel.
                    // It is built from viewModel with the name onCommentChange and a descriptor
                    // that takes a String and returns void.
                    val commentInvalid = composer.h(viewModel)
                    var cachedChange = composer.K()
                    if (commentInvalid || cachedChange === empty) {
                        cachedChange = FunctionReference(
                            1, viewModel, PoemViewModel::class.java, "onCommentChange",
                            "onCommentChange(Ljava/lang/String;)V", 0, 7
                        )
                        composer.e0(cachedChange)
                    }
                    val onCommentChange = cachedChange as te.g_2<*>
                    composer.p(false)
                    // As in kind 0, the weight 1.0f passes the check unchanged, so the field takes
                    // the width the send control leaves free.
                    if (!(1.0f > 0.0)) {
                        val message = j0.g("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    // The field is disabled while isSubmitting is true, so no text can be edited
                    // during a submission.
                    val enabled = !(uiState.value as UiState).isSubmitting
                    z5_2.a(
                        commentText, onCommentChange as me.k_2<Any?, Any?>, element, enabled, null, null,
                        CommentSlots.inputLabel, null, null, null, null, false, 0, 0, null, null, composer,
                        12582912, 0, 8388464
                    )
                    composer.U(925179679)
                    val submitInvalid = composer.h(viewModel)
                    var cachedSubmit = composer.K()
                    if (submitInvalid || cachedSubmit === empty) {
                        // submitComment is keyed only on viewModel, like onCommentChange, and is
                        // built from the name submitComment with a no-argument void descriptor.
                        cachedSubmit = FocusLambdaAdapter(
                            0, viewModel, PoemViewModel::class.java, "submitComment", "submitComment()V", 0, 6
                        )
                        composer.e0(cachedSubmit)
                    }
                    val submitComment = cachedSubmit as te.g_2<*>
                    composer.p(false)
                    // The send control is enabled only when fh.q_2.q0 returns false for
                    // commentText and isSubmitting is false. For example, while a submission runs
                    // the control is disabled whatever the text.
                    s4_2.f(
                        submitComment as me.a_2<Any?>, null,
                        !fh.q_2.q0((uiState.value as UiState).commentText) && !(uiState.value as UiState).isSubmitting,
                        null, CommentSlots.sendContent, composer, 196608, 26
                    )
                    composer.p(true)
                }
                return unit
            }
            // Kind 3 is a predicate rather than content. It returns true only when p1 equals value
            // and p2 equals extra under equals, and false if either differs. All four casts are to
            // non-null types, so a null or a wrongly typed argument throws.
            3 -> {
                val expectedFirst = value as cf.b_2
                val expectedSecond = extra as cf.b_2
                val first = p1 as cf.k_2
                val second = p2 as cf.k_2
                return first == expectedFirst && second == expectedSecond
            }
            // Kind 4 shows s4_2.j with NicknameMenuItems.content. Its click runs a StateAction
            // tagged 15 over the AuthViewModel in value and the r0.t0_2 state in extra.
            4 -> {
                val composer = p1 as r0.o_2
                val changed = (p2 as Number).toInt()
                // value is cast before the flag test, so a wrong type throws even on a pass that
                // emits nothing.
                val viewModel = value as AuthViewModel
                if ((3 and changed) == 2 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(-165290245)
                    // Only viewModel is checked. A new extra alone does not rebuild the
                    // StateAction, which keeps the state object it captured when it was built.
                    val invalid = composer.h(viewModel)
                    val state = extra as r0.t0_2<Any?>
                    var cached = composer.K()
                    if (invalid || cached === empty) {
                        cached = StateAction(viewModel, 15, state)
                        composer.e0(cached)
                    }
                    val onClick = cached as me.a_2<Any?>
                    composer.p(false)
                    s4_2.j(onClick, null, false, null, null, null, NicknameMenuItems.content, composer, 805306368, 510)
                }
                return unit
            }
            // Kind 5 mirrors kind 4 with a ProfileViewModel, a StateAction tagged 16 and
            // ListItemMenuItems.content.
            5 -> {
                val composer = p1 as r0.o_2
                val changed = (p2 as Number).toInt()
                val viewModel = value as ProfileViewModel
                if ((3 and changed) == 2 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(884055564)
                    val invalid = composer.h(viewModel)
                    val state = extra as r0.t0_2<Any?>
                    var cached = composer.K()
                    if (invalid || cached === empty) {
                        cached = StateAction(viewModel, 16, state)
                        composer.e0(cached)
                    }
                    val onClick = cached as me.a_2<Any?>
                    composer.p(false)
                    s4_2.j(onClick, null, false, null, null, null, ListItemMenuItems.content, composer, 805306368, 510)
                }
                return unit
            }
            // Kind 6 emits e4.a in Palette.primaryAccent only while the AuthUiState held by
            // value's b2_2 has showAction set. Otherwise the branch emits nothing and returns
            // unit.
            6 -> {
                val composer = p1 as r0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else if (((value as b2_2<Any?>).value as AuthUiState).showAction) {
                    val accent = Palette.primaryAccent
                    val actionContent = ThemeTokens.content
                    composer.U(55785964)
                    val state = extra as r0.t0_2<Any?>
                    var cached = composer.K()
                    // The StateLambda tagged 27 is built only when nothing is stored. Because
                    // extra is never checked, the state captured on the first build is used from
                    // then on.
                    if (cached === empty) {
                        cached = StateLambda(state, 27)
                        composer.e0(cached)
                    }
                    val onClick = cached as me.a_2<Any?>
                    composer.p(false)
                    e4.a(onClick, null, false, null, accent, 0L, null, composer, 1573302)
                }
                return unit
            }
            // Kind 7 shows s4_2.f with PoetSlots.actionButtonContent only when fh.q_2.q0 returns
            // false for value. value must be a non-null String, or the cast throws. The click runs
            // a CallbackLambda tagged 7 over extra.
            7 -> {
                val composer = p1 as r0.o_2
                val changed = (p2 as Number).toInt()
                val onAction = extra as me.k_2<Any?, Any?>
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else if (!fh.q_2.q0(value as String)) {
                    composer.U(491086829)
                    val invalid = composer.f(onAction)
                    var cached = composer.K()
                    if (invalid || cached === empty) {
                        // The CallbackLambda is rebuilt when composer.f reports a change of
                        // onAction or when nothing is stored yet.
                        cached = CallbackLambda(7, onAction)
                        composer.e0(cached)
                    }
                    val onClick = cached as me.a_2<Any?>
                    composer.p(false)
                    s4_2.f(onClick, null, false, null, PoetSlots.actionButtonContent, composer, 196608, 30)
                }
                return unit
            }
            // Kind 8 hands the list in value to PoetWidgets.itemList, with rows from a
            // ContentLambda tagged 3 over the three-parameter function in extra. Kind 10 does the
            // same with a ListItemRenderer over a one-argument function.
            8 -> {
                val composer = p1 as r0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    PoetWidgets.itemList(
                        value as List<*>, null,
                        z0.f_2.c(-511693401, ContentLambda(3, extra as me.n_2<Any?, Any?, Any?>), composer),
                        composer, 384
                    )
                }
                return unit
            }
            // Kind 9 draws a row with two feature tiles separated by a thin divider. value is the
            // first tile's click callback and extra the second's.
            9 -> {
                val composer = p1 as r0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val centerVertically = d1.b_2.F
                    val onOpenGraph = value as me.a_2<Any?>
                    val onOpenTrail = extra as me.a_2<Any?>
                    val rowPolicy: b1_2 = a1_2.b(v.j_2.a, centerVertically, composer, 48)
                    val keyHash = composer.P
                    val localMap: d1_2 = composer.m()
                    val materialized = d1.a_2.c(modifierCompanion, composer)
                    val factory = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(rowPolicy, c2.j_2.f, composer)
                    r0.d_2.T(localMap, c2.j_2.e, composer)
                    val setCompositeHash = c2.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        l7.b_2.s(keyHash, composer, keyHash, setCompositeHash)
                    }
                    r0.d_2.T(materialized, c2.j_2.d, composer)
                    // Built once, then cached in the icon holder's static field.
                    var accountTree = nj.h_2.g
                    // The image is built only while the static field nj.h_2.g is null. Once
                    // assigned, every later pass and every PoemLambda reads the same image without
                    // rebuilding it.
                    if (accountTree == null) {
                        val builder = q1.e_2("Outlined.AccountTree", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFill = g0_2.a
                        val fill = y0_2(k1.v_2.b)
                        val path = d5.d_2(2)
                        path.t(22.0f, 11.0f)
                        path.z(3.0f)
                        path.q(-7.0f)
                        path.A(3.0f)
                        path.p(9.0f)
                        path.z(3.0f)
                        path.p(2.0f)
                        path.A(8.0f)
                        path.q(7.0f)
                        path.z(8.0f)
                        path.q(2.0f)
                        path.A(10.0f)
                        path.q(4.0f)
                        path.A(3.0f)
                        path.q(7.0f)
                        path.A(-8.0f)
                        path.q(-7.0f)
                        path.A(3.0f)
                        path.q(-2.0f)
                        path.z(8.0f)
                        path.q(2.0f)
                        path.A(3.0f)
                        path.p(22.0f)
                        path.l()
                        path.t(7.0f, 9.0f)
                        path.p(4.0f)
                        path.z(5.0f)
                        path.q(3.0f)
                        path.z(9.0f)
                        path.l()
                        path.t(17.0f, 15.0f)
                        path.q(3.0f)
                        path.A(4.0f)
                        path.q(-3.0f)
                        path.z(15.0f)
                        path.l()
                        path.t(17.0f, 5.0f)
                        path.q(3.0f)
                        path.A(4.0f)
                        path.q(-3.0f)
                        path.z(5.0f)
                        path.l()
                        // The path nodes in path.g are added to the builder with fill
                        // y0_2(k1.v_2.b). b() then produces the image that is stored in the static
                        // field.
                        q1.e_2.a(builder, path.g, fill)
                        accountTree = builder.b()
                        nj.h_2.g = accountTree
                    }
                    // The first tile pairs Palette.primaryAccent with onOpenGraph. The second tile
                    // pairs Palette.secondaryAccent with onOpenTrail.
                    val graphColor = Palette.primaryAccent
                    val rowScope = v.d1_2.a
                    // Both tiles receive rowScope.a(modifierCompanion, 1.0f, true) with the same
                    // arguments, so they are sized alike on either side of the divider.
                    PoetWidgets.featureTile(
                        accountTree, "\u8bd7\u4eba\u56fe\u8c31", graphColor, onOpenGraph,
                        rowScope.a(modifierCompanion, 1.0f, true), composer, 432
                    )
                    // The divider is built from sizes 1f and 30f and filled with theme colour B in
                    // shape q0_2.a.
                    v.o_2.a(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.p(modifierCompanion, 1f), 30f
                            ),
                            (composer.k(f1_2.a) as n0.d1_2).B, q0_2.a
                        ),
                        composer, 0
                    )
                    // Built once, then cached in the icon holder's static field.
                    var walk = u1.c_2.c
                    // This follows the same null check as the first icon, but on u1.c_2.c. The
                    // builder is given a different name and true at the position where the first
                    // passes false.
                    if (walk == null) {
                        val builder = q1.e_2(
                            "AutoMirrored.Outlined.DirectionsWalk", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
                        )
                        val defaultFill = g0_2.a
                        val fill = y0_2(k1.v_2.b)
                        val path = d0.j0.b(13.5f, 5.5f)
                        path.n(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        path.w(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.w(-2.0f, 0.9f, -2.0f, 2.0f)
                        path.w(0.9f, 2.0f, 2.0f, 2.0f)
                        path.l()
                        path.t(9.8f, 8.9f)
                        path.r(7.0f, 23.0f)
                        path.q(2.1f)
                        path.s(1.8f, -8.0f)
                        path.s(2.1f, 2.0f)
                        path.A(6.0f)
                        path.q(2.0f)
                        path.A(-7.5f)
                        path.s(-2.1f, -2.0f)
                        path.s(0.6f, -3.0f)
                        path.m(14.8f, 12.0f, 16.8f, 13.0f, 19.0f, 13.0f)
                        path.A(-2.0f)
                        path.n(-1.9f, 0.0f, -3.5f, -1.0f, -4.3f, -2.4f)
                        path.s(-1.0f, -1.6f)
                        path.n(-0.56f, -0.89f, -1.68f, -1.25f, -2.65f, -0.84f)
                        path.r(6.0f, 8.3f)
                        path.z(13.0f)
                        path.q(2.0f)
                        path.z(9.6f)
                        path.s(1.8f, -0.7f)
                        q1.e_2.a(builder, path.g, fill)
                        walk = builder.b()
                        u1.c_2.c = walk
                    }
                    PoetWidgets.featureTile(
                        walk, "\u8bd7\u4eba\u8db3\u8ff9", Palette.secondaryAccent, onOpenTrail,
                        rowScope.a(modifierCompanion, 1.0f, true), composer, 432
                    )
                    // This closes the row opened by this branch after both tiles and the divider
                    // are emitted.
                    composer.p(true)
                }
                return unit
            }
            // Kind 10 takes a List from value and a one-argument function from extra. A different
            // key is passed to z0.f_2.c than in kind 8.
            10 -> {
                val composer = p1 as r0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    PoetWidgets.itemList(
                        value as List<*>, null,
                        z0.f_2.c(-1166521401, ListItemRenderer(1, extra as me.k_2<Any?, Any?>), composer),
                        composer, 384
                    )
                }
                return unit
            }
            // Kind 11 lists StyleOption entries as chips, like layoutOptionRow. The entry equal to
            // value is selected, and taps go to extra through a TaggedHolder tagged 5.
            11 -> {
                val composer = p1 as r0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val arrangement = v.j_2.g(10f)
                    val current = value as StyleOption
                    val onSelect = extra as me.k_2<Any?, Any?>
                    val rowPolicy: b1_2 = a1_2.b(arrangement, d1.b_2.E, composer, 6)
                    val keyHash = composer.P
                    val localMap: d1_2 = composer.m()
                    val materialized = d1.a_2.c(modifierCompanion, composer)
                    val factory = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(rowPolicy, c2.j_2.f, composer)
                    r0.d_2.T(localMap, c2.j_2.e, composer)
                    val setCompositeHash = c2.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        l7.b_2.s(keyHash, composer, keyHash, setCompositeHash)
                    }
                    r0.d_2.T(materialized, c2.j_2.d, composer)
                    composer.U(-1386189819)
                    for (option in StyleOption.values()) {
                        val label = option.label
                        val selected = option == current
                        composer.U(906063093)
                        val invalid = composer.f(onSelect) or composer.f(option)
                        var cached = composer.K()
                        if (invalid || cached === empty) {
                            cached = TaggedHolder(onSelect, 5, option)
                            composer.e0(cached)
                        }
                        val onClick = cached as me.a_2<Any?>
                        composer.p(false)
                        l0.f_2.e(label, selected, onClick, composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return unit
            }
            // Kinds 12, 13, 14, 17, 18, 19 and 21 share one shape: cast the settings in value and
            // the function in extra, then rebuild the OptionChipsContent when either changes. The
            // tags passed are 12, 13, 14, 15, 17, 18 and 19 respectively, as literals, so a new
            // branch needs its own tag.
            12 -> {
                val composer = p1 as r0.o_2
                val changed = (p2 as Number).toInt()
                val onSelect = extra as me.k_2<Any?, Any?>
                val settings = value as StyleSettings
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val arrangement = v.j_2.g(10f)
                    composer.U(-453630824)
                    val invalid = composer.f(settings) or composer.f(onSelect)
                    var cached = composer.K()
                    if (invalid || cached === empty) {
                        cached = OptionChipsContent(settings, 12, onSelect)
                        composer.e0(cached)
                    }
                    val content = cached as me.k_2<Any?, Any?>
                    composer.p(false)
                    l0.d_2.i(null, null, null, arrangement, null, null, false, content, composer, 24576, 239)
                }
                return unit
            }
            // Kind 13 uses ColorSettings and tag 13.
            13 -> {
                val composer = p1 as r0.o_2
                val changed = (p2 as Number).toInt()
                val onSelect = extra as me.k_2<Any?, Any?>
                val settings = value as ColorSettings
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val arrangement = v.j_2.g(10f)
                    composer.U(412356912)
                    val invalid = composer.f(settings) or composer.f(onSelect)
                    var cached = composer.K()
                    if (invalid || cached === empty) {
                        cached = OptionChipsContent(settings, 13, onSelect)
                        composer.e0(cached)
                    }
                    val content = cached as me.k_2<Any?, Any?>
                    composer.p(false)
                    l0.d_2.i(null, null, null, arrangement, null, null, false, content, composer, 24576, 239)
                }
                return unit
            }
            // Kind 14 uses LayoutSettings and tag 14.
            14 -> {
                val composer = p1 as r0.o_2
                val changed = (p2 as Number).toInt()
                val onSelect = extra as me.k_2<Any?, Any?>
                val settings = value as LayoutSettings
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val arrangement = v.j_2.g(10f)
                    composer.U(1104663900)
                    val invalid = composer.f(settings) or composer.f(onSelect)
                    var cached = composer.K()
                    if (invalid || cached === empty) {
                        cached = OptionChipsContent(settings, 14, onSelect)
                        composer.e0(cached)
                    }
                    val content = cached as me.k_2<Any?, Any?>
                    composer.p(false)
                    l0.d_2.i(null, null, null, arrangement, null, null, false, content, composer, 24576, 239)
                }
                return unit
            }
            // Kind 15 lists ModeOption entries as chips. The entry equal to value is selected, and
            // taps go to extra through a TaggedHolder tagged 9.
            15 -> {
                val composer = p1 as r0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val arrangement = v.j_2.g(10f)
                    val current = value as ModeOption
                    val onSelect = extra as me.k_2<Any?, Any?>
                    val rowPolicy: b1_2 = a1_2.b(arrangement, d1.b_2.E, composer, 6)
                    val keyHash = composer.P
                    val localMap: d1_2 = composer.m()
                    val materialized = d1.a_2.c(modifierCompanion, composer)
                    val factory = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(factory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(rowPolicy, c2.j_2.f, composer)
                    r0.d_2.T(localMap, c2.j_2.e, composer)
                    val setCompositeHash = c2.j_2.g
                    if (composer.O || composer.K() != keyHash) {
                        l7.b_2.s(keyHash, composer, keyHash, setCompositeHash)
                    }
                    r0.d_2.T(materialized, c2.j_2.d, composer)
                    composer.U(-2038173216)
                    for (option in ModeOption.values()) {
                        val label = option.label
                        val selected = option == current
                        composer.U(251609680)
                        val invalid = composer.f(onSelect) or composer.f(option)
                        var cached = composer.K()
                        if (invalid || cached === empty) {
                            cached = TaggedHolder(onSelect, 9, option)
                            composer.e0(cached)
                        }
                        val onClick = cached as me.a_2<Any?>
                        composer.p(false)
                        l0.f_2.e(label, selected, onClick, composer, 0)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                return unit
            }
            // Kind 16 expects TagSettings in value and a toggle function in extra.
            16 -> return tagSelectionContent(p1, p2)
            // Kind 17 uses ModeSettings with tag 15, so the tag is two below the kind.
            17 -> {
                val composer = p1 as r0.o_2
                val changed = (p2 as Number).toInt()
                val onSelect = extra as me.k_2<Any?, Any?>
                val settings = value as ModeSettings
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val arrangement = v.j_2.g(10f)
                    composer.U(-1460617599)
                    val invalid = composer.f(settings) or composer.f(onSelect)
                    var cached = composer.K()
                    if (invalid || cached === empty) {
                        cached = OptionChipsContent(settings, 15, onSelect)
                        composer.e0(cached)
                    }
                    val content = cached as me.k_2<Any?, Any?>
                    composer.p(false)
                    l0.d_2.i(null, null, null, arrangement, null, null, false, content, composer, 24576, 239)
                }
                return unit
            }
            // Kind 18 uses FontSettings with tag 17.
            18 -> {
                val composer = p1 as r0.o_2
                val changed = (p2 as Number).toInt()
                val onSelect = extra as me.k_2<Any?, Any?>
                val settings = value as FontSettings
                if ((changed and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    val arrangement = v.j_2.g(10f)
                    composer.U(-520633135)
                    val invalid = composer.f(settings) or composer.f(onSelect)
                    var cached = composer.K()
                    if (invalid || cached === empty) {
                        cached = OptionChipsContent(settings, 17, onSelect)
                        composer.e0(cached)
                    }
                    val content = cached as me.k_2<Any?, Any?>
                    composer.p(false)
                    l0.d_2.i(null, null, null, arrangement, null, null, false, content, composer, 24576, 239)
                }
                return unit
            }
            // Kind 19 expects DisplaySettings, kind 20 a LayoutOption and kind 21 SortSettings in
            // value, each with a one-argument function in extra.
            19 -> return displayOptionChips(p1, p2)
            20 -> return layoutOptionRow(p1, p2)
            21 -> return sortOptionChips(p1, p2)
            else -> {
                // Any kind outside 0 to 21 lands here. extra must be a MapViewModel and value an
                // ii.t_2, or the casts throw.
                val composer = p1 as r0.o_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.B()) {
                    composer.O()
                } else {
                    l0.d_2.j(
                        "\u8bd7\u8bcd\u5730\u56fe",
                        "\u4e09\u767e\u9996\u8bd7\u8bcd \u00b7 \u8ddf\u968f\u8bd7\u53e5\u795e\u6e38\u4e5d\u5dde",
                        null, null, null,
                        z0.f_2.c(-1602882002, ContentLambda(9, extra as MapViewModel), composer), value as ii.t_2,
                        0L, 0L, 0L, 0L, composer, 196662, 0, 1948
                    )
                }
                return unit
            }
        }
    }
}
