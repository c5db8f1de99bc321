/*
 * Draws a set of small Compose fragments through one three-argument invoke. p2 is always cast to
 * the composer r0.o_2 and p3 to an Int of flags, while p1 and target are cast per kind to a lazy
 * item, a scope, a destructured pair, an inner lambda, or a model such as an undo item, view
 * model, login or home state, or poem record. Layout-building kinds repeat one emission sequence
 * driven by the composer's P, m(), Y(), O, l/h0 and the c2.j_2 setters, and each Y() is later
 * matched by a p(true). Lambdas bound to view-model methods or chip callbacks are cached in the
 * composer between U(...) and p(false).
 */
package app.ui3

import androidx.compose.foundation.layout.LayoutWeightElement
import n0.ca_2
import n0.ia_2
import n0.j4_2
import n0.ja_2

// Several composable lambdas share this class; kind selects which body runs.
class ComposeScreens(val kind: Int, val target: Any?) : me.o_2 {
    /**
     * Every branch ends by returning xd.a0_2.a. A branch throws ClassCastException when p1, p2, p3
     * or target is not the type that branch casts it to, and p3 must be a Number.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // marker is the value composer.K() is compared with to detect an empty cache slot;
        // branches 1, 3 and the else branch build their lambda and store it with e0 when K()
        // returns it or when their keys changed.
        val marker = r0.l_2.a
        // Every modifier chain and spacer modifier below starts from companionModifier, so each
        // branch builds its modifiers fresh instead of extending one passed in.
        val companionModifier = d1.n_2.g
        val unit = xd.a0_2.a
        // Any kind other than 0 through 8, negative values included, runs the else branch that
        // draws the footprint pill and refresh control.
        when (kind) {
            0 -> {
                val scope = p1 as v.c1_2
                val composer = p2 as r0.o_2
                var flags = (p3 as Number).toInt()
                // The body is skipped only when (flags and 0x11) equals exactly 16 and
                // composer.B() returns true, in which case composer.O() runs instead; for example
                // flags 16 or 48 reach B(), while flags 0, 1 or 17 always run the body. Branches
                // 1, 2, 5, 6, 7, 8 and the else branch repeat this same test.
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The label follows UndoItem.undone: '已撤销' (undone) when true and '撤销' (undo)
                    // otherwise; every other styling argument is left null, 0 or false, and the
                    // composer goes in its own slot.
                    ca_2.b(
                        if ((target as app.poetry.model.UndoItem).undone) "已撤销" else "撤销",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070
                    )
                }
                return unit
            }
            1 -> {
                val item = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as r0.o_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // spacing is used twice: as the value for the spacer emitted above the button
                    // and as the value given to c0.e_2.b for the a.a_2.o call, so changing it
                    // moves both.
                    val spacing = 12f
                    v.b_2.a(androidx.compose.foundation.layout.c_2.e(companionModifier, spacing), composer)
                    // The chain nests inside-out: c_2.c with 1.0f, then a_2.l with 16f and 0f,
                    // then a.a_2.o. The background and clickable modifiers built next wrap this
                    // result in that order, and the final a_2.l with 14f is outermost.
                    val clipped = a.a_2.o(
                        androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.c_2.c(companionModifier, 1.0f),
                            16f,
                            0.0f,
                            2
                        ),
                        c0.e_2.b(spacing)
                    )
                    val colorSchemeLocal = n0.f1_2.a
                    // The fill colour is read on each pass from field p of the n0.d1_2 value that
                    // composer.k returns for n0.f1_2.a; the label below reads field w from the
                    // same lookup.
                    val background = androidx.compose.foundation.a_2.b(clipped, (composer.k(colorSchemeLocal) as n0.d1_2).p, k1.q0_2.a)
                    val viewModel = target as AccountViewModel
                    // Between U(-1077216797) and p(false) the composer holds one ca.y1_2 bound to
                    // AccountViewModel.signOut. It is rebuilt and stored with e0 only when
                    // h(viewModel) reports a change or K() returns marker, so passes with the same
                    // view model reuse the same instance.
                    composer.U(-1077216797)
                    val changed = composer.h(viewModel)
                    var cached = composer.K()
                    if (changed || cached == marker) {
                        cached = ca.y1_2(
                            0,
                            viewModel,
                            AccountViewModel::class.java,
                            "signOut",
                            "signOut()V",
                            0,
                            24
                        )
                        composer.e0(cached)
                    }
                    val signOut = cached as te.g_2
                    composer.p(false)
                    // signOut is handed as me.a_2 to a_2.e, together with false, null and 7, on
                    // top of the background modifier; a_2.l with 14f then wraps that result.
                    val clickable = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.a_2.e(background, false, null, signOut as me.a_2, 7),
                        0.0f,
                        14f,
                        1
                    )
                    // From here the node is emitted in a fixed order. P and m() are captured
                    // before d1.a_2.c materializes the modifier, then Y() is called. Next comes
                    // l(constructor) when O is true, or h0() otherwise. The measure policy, local
                    // map, hash and modifier are then applied through the c2.j_2 setters, content
                    // follows, and p(true) ends it. Branches 5, 8 and else repeat this order.
                    val measurePolicy = v.o_2.e(d1.b_2.z, false)
                    val compositeHash = composer.P
                    val localMap = composer.m()
                    val materialized = d1.a_2.c(clickable, composer)
                    c2.k_2.d.javaClass
                    val constructor = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = c2.j_2.f
                    r0.d_2.T(measurePolicy, setMeasurePolicy, composer)
                    val setLocalMap = c2.j_2.e
                    r0.d_2.T(localMap, setLocalMap, composer)
                    val setHash = c2.j_2.g
                    // The hash setter runs only when O is true or K() returns something other than
                    // compositeHash; when neither holds, l7.b_2.s is not called.
                    if (composer.O || composer.K() != compositeHash) {
                        l7.b_2.s(compositeHash, composer, compositeHash, setHash)
                    }
                    val setModifier = c2.j_2.d
                    r0.d_2.T(materialized, setModifier, composer)
                    val fontSize = l0.g_2.Y(16)
                    val fontWeight = q2.s_2.C
                    // The label '退出登录' (sign out) takes its colour from field w of the colour
                    // lookup, its size from l0.g_2.Y(16) and its weight from q2.s_2.C.
                    ca_2.b(
                        "退出登录",
                        null,
                        (composer.k(colorSchemeLocal) as n0.d1_2).w,
                        fontSize,
                        null,
                        fontWeight,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199686,
                        0,
                        131026
                    )
                    composer.p(true)
                }
                return unit
            }
            2 -> {
                val item = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as r0.o_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The section body comes entirely from SectionViews.SectionContent, fed
                    // SectionItem.content with 0 passed as its flags.
                    app.ui4.SectionViews.SectionContent((target as app.ui4.SectionItem).content, composer, 0)
                }
                return unit
            }
            3 -> {
                val destruct = p1 as xd.k_2
                val composer = p2 as r0.o_2
                var flags = (p3 as Number).toInt()
                val onSelect = target as me.n_2
                // destructured is true when the 2 and 4 bits of flags are clear; only then is 4
                // (composer.f(destruct) true) or 2 (false) ORed in, and the result feeds only this
                // test and is not stored. For example, flags 16 with f false gives 18, so B()
                // decides. Flags 16 with f true gives 20, masked to 16, so the chip is drawn.
                // Flags 0 can never reach B().
                val destructured = (flags and 6) == 0
                if (((if (destructured) flags or (if (composer.f(destruct)) 4 else 2) else flags) and 0x13) != 18 || !composer.B()) {
                    // destruct.g is used as the chip title and destruct.w as the category key;
                    // both are cast to String, so any other contents throw ClassCastException.
                    val title = destruct.g as String
                    val category = destruct.w as String
                    val categories = app.poetry2.TagChips.categories
                    // The icon depends only on category: 'emotion', 'scene' and 'style' each have
                    // their own source, while 'theme' and any unlisted value share yb.a_2.u().
                    val icon = when (category) {
                        "emotion" -> oe.a_2.v()
                        "scene" -> u1.c_2.l ?: run {
                            // The 'scene' icon is built only while u1.c_2.l is null. The builder
                            // named 'Outlined.Park' is filled with the path recorded below, built
                            // with b(), stored in u1.c_2.l and returned, so later 'scene' chips
                            // return the stored value without rebuilding.
                            val builder = q1.e_2(
                                "Outlined.Park",
                                24.0f,
                                24.0f,
                                24.0f,
                                24.0f,
                                0L,
                                0,
                                false,
                                96
                            )
                            val fillType = q1.g0_2.a
                            val fill = k1.y0_2(k1.v_2.b)
                            val path = d5.d_2(2)
                            path.t(17.0f, 12.0f)
                            path.q(2.0f)
                            path.r(12.0f, 2.0f)
                            path.r(5.05f, 12.0f)
                            path.p(7.0f)
                            path.s(-3.9f, 6.0f)
                            path.q(6.92f)
                            path.A(4.0f)
                            path.q(3.95f)
                            path.A(-4.0f)
                            path.p(21.0f)
                            path.r(17.0f, 12.0f)
                            path.l()
                            path.t(6.79f, 16.0f)
                            path.s(3.9f, -6.0f)
                            path.p(8.88f)
                            path.s(3.13f, -4.5f)
                            path.s(3.15f, 4.5f)
                            path.q(-1.9f)
                            path.s(4.0f, 6.0f)
                            path.p(6.79f)
                            path.l()
                            q1.e_2.a(builder, path.g, fill)
                            val built = builder.b()
                            u1.c_2.l = built
                            built
                        }
                        "style" -> android.support.v4.media.session.b_2.C()
                        "theme" -> yb.a_2.u()
                        else -> yb.a_2.u()
                    }
                    // Tint is picked separately from the icon: the four known categories parse
                    // fixed hex strings through yb.a_2.l, and anything else gets
                    // PoetryColors.accent. An unlisted category such as 'mood' therefore pairs the
                    // 'theme' icon with the accent tint.
                    val tint = when (category) {
                        "emotion" -> yb.a_2.l("#B05858")
                        "scene" -> yb.a_2.l("#7A9078")
                        "style" -> yb.a_2.l("#8A6A2E")
                        "theme" -> yb.a_2.l("#5C6B82")
                        else -> app.ui.theme.PoetryColors.accent
                    }
                    // The chip callback la.a_2(onSelect, title, category, 1) is cached between
                    // U(339816264) and p(false). It is rebuilt only when f reports a change in any
                    // of onSelect, title or category, or when K() returns marker.
                    composer.U(339816264)
                    val changed = composer.f(onSelect) or composer.f(title) or composer.f(category)
                    var cached = composer.K()
                    if (changed || cached == marker) {
                        cached = la.a_2(onSelect, title, category, 1)
                        composer.e0(cached)
                    }
                    val action = cached as me.a_2
                    composer.p(false)
                    // TagChip receives the title, the chosen icon and tint, and the cached action,
                    // with flags 0.
                    app.poetry2.TagChips.TagChip(title, icon, tint, action, composer, 0)
                } else {
                    composer.O()
                }
                return unit
            }
            4 -> {
                val inner = p1 as me.n_2
                val composer = p2 as r0.o_2
                var flags = (p3 as Number).toInt()
                // This branch stores the adjusted flags: when the 2 and 4 bits are clear it ORs in
                // 4 if composer.h(inner) is true, else 2. For example, flags 16 with h false
                // becomes 18, so the next test lets B() decide. Flags 16 with h true becomes 20,
                // which masks to 16, so the body runs.
                if ((flags and 6) == 0) flags = flags or if (composer.h(inner)) 4 else 2
                if ((flags and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    composer.U(2136593727)
                    // The hint '短信验证码' (SMS verification code) is emitted only while
                    // LoginState.code is empty, and always before inner. Its colour comes from
                    // k1.v_2.b with 0.4f and LoginColors.ink, and its size from l0.g_2.Y(14).
                    if ((target as app.login.LoginState).code.length == 0) {
                        ca_2.b(
                            "短信验证码",
                            null,
                            k1.v_2.b(0.4f, app.login.LoginColors.ink),
                            l0.g_2.Y(14),
                            null,
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            3462,
                            0,
                            131058
                        )
                    }
                    composer.p(false)
                    // Only the bits within 14 reach inner, so the 16 bit is dropped: flags 22
                    // arrives as 6, and flags 20 as 4.
                    inner.invoke(composer, flags and 14)
                }
                return unit
            }
            5 -> {
                val item = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as r0.o_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val horizontal = 16f
                    val top = 8f
                    // horizontal fills both the first and third value slots, top the second and 0f
                    // the fourth, with 8 as the last argument; the box emitted next uses the
                    // result as its modifier.
                    val padded = androidx.compose.foundation.layout.a_2.n(
                        companionModifier,
                        horizontal,
                        top,
                        horizontal,
                        0.0f,
                        8
                    )
                    val state = target as app.home.HomeState
                    val measurePolicy = v.o_2.e(d1.b_2.g, false)
                    val compositeHash = composer.P
                    val localMap = composer.m()
                    val materialized = d1.a_2.c(padded, composer)
                    c2.k_2.d.javaClass
                    val constructor = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = c2.j_2.f
                    r0.d_2.T(measurePolicy, setMeasurePolicy, composer)
                    val setLocalMap = c2.j_2.e
                    r0.d_2.T(localMap, setLocalMap, composer)
                    val setHash = c2.j_2.g
                    if (composer.O || composer.K() != compositeHash) {
                        l7.b_2.s(compositeHash, composer, compositeHash, setHash)
                    }
                    val setModifier = c2.j_2.d
                    r0.d_2.T(materialized, setModifier, composer)
                    // featured is null when featuredPoets is empty. The author argument chains ?.
                    // with firstOrNull, so it is null whenever there is no featured poet, or the
                    // works or the first work's authors are empty. In that case l0.f_2.p receives
                    // null beside the '今日诗人' (poet of the day) label.
                    val featured = state.featuredPoets.firstOrNull()
                    l0.f_2.p(
                        "今日诗人",
                        featured?.works?.firstOrNull()?.authors?.firstOrNull(),
                        null,
                        composer,
                        6,
                        28
                    )
                    composer.p(true)
                }
                return unit
            }
            6 -> {
                val item = p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as r0.o_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The daily card goes unchanged to l0.d_2.u with 0 as flags.
                    l0.d_2.u(target as app.poetry.model.DailyCard, composer, 0)
                }
                return unit
            }
            7 -> {
                val scope = p1 as v.s_2
                val composer = p2 as r0.o_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // target is cast to n0.l3_2 and passed first to n0.k3_2.b, with every optional
                    // argument null or false and 3072 as flags.
                    n0.k3_2.b(
                        target as n0.l3_2,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        3072
                    )
                }
                return unit
            }
            8 -> {
                val scope = p1 as v.s_2
                val composer = p2 as r0.o_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // This branch emits three nested nodes in the same order as the other layouts:
                    // an outer row using padded, a badge box inside it, then a weighted column.
                    // The first p(true) ends the box before the spacer, the second ends the
                    // column, and the last ends the row after the count text.
                    val padded = androidx.compose.foundation.layout.a_2.j(companionModifier, 16f)
                    val centerVertically = d1.b_2.F
                    val record = target as app.poetry.model.PoemRecord
                    val categories = record.categories
                    val rowPolicy = v.a1_2.b(v.j_2.a, centerVertically, composer, 48)
                    val compositeHash = composer.P
                    val localMap = composer.m()
                    val materialized = d1.a_2.c(padded, composer)
                    c2.k_2.d.javaClass
                    val constructor = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = c2.j_2.f
                    r0.d_2.T(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = c2.j_2.e
                    r0.d_2.T(localMap, setLocalMap, composer)
                    val setHash = c2.j_2.g
                    if (composer.O || composer.K() != compositeHash) {
                        l7.b_2.s(compositeHash, composer, compositeHash, setHash)
                    }
                    val setModifier = c2.j_2.d
                    r0.d_2.T(materialized, setModifier, composer)
                    val badgeSize = androidx.compose.foundation.layout.c_2.l(companionModifier, 42f)
                    // category and iconCategory are computed the same way: the first entry of
                    // record.categories, or l9.Category.OTHER when the list is empty. The badge
                    // fill passes its colour through k1.v_2.b with 0.16f, while the icon uses
                    // CategoryStyle.colorFor directly.
                    val category = categories.firstOrNull() ?: l9.Category.OTHER
                    val poemKind = record.kind
                    val badge = androidx.compose.foundation.a_2.b(
                        badgeSize,
                        k1.v_2.b(0.16f, app.poem.ui2.CategoryStyle.colorFor(category, composer)),
                        c0.e_2.a
                    )
                    val boxPolicy = v.o_2.e(d1.b_2.z, false)
                    val badgeHash = composer.P
                    val badgeLocalMap = composer.m()
                    val badgeModifier = d1.a_2.c(badge, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(boxPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(badgeLocalMap, setLocalMap, composer)
                    if (composer.O || composer.K() != badgeHash) {
                        l7.b_2.s(badgeHash, composer, badgeHash, setHash)
                    }
                    r0.d_2.T(badgeModifier, setModifier, composer)
                    val kindIcon = app.poem.ui2.CategoryStyle.iconFor(poemKind)
                    val iconCategory = categories.firstOrNull() ?: l9.Category.OTHER
                    j4_2.b(kindIcon, null, null, app.poem.ui2.CategoryStyle.colorFor(iconCategory, composer), composer, 48, 4)
                    composer.p(true)
                    v.b_2.a(androidx.compose.foundation.layout.c_2.p(companionModifier, 12f), composer)
                    // The weight is the constant 1.0f, so this check never throws and the clamp to
                    // Float.MAX_VALUE leaves 1.0f. A weight of zero or less here would throw
                    // IllegalArgumentException with the message built by r0.j0.g.
                    if (!(1.0f > 0.0)) {
                        val message = r0.j0.g("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                    val columnPolicy = v.q_2.a(v.j_2.c, d1.b_2.H, composer, 0)
                    val columnHash = composer.P
                    val columnLocalMap = composer.m()
                    val columnModifier = d1.a_2.c(element, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(columnPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(columnLocalMap, setLocalMap, composer)
                    if (composer.O || composer.K() != columnHash) {
                        l7.b_2.s(columnHash, composer, columnHash, setHash)
                    }
                    r0.d_2.T(columnModifier, setModifier, composer)
                    // Title and count both use field h of the ia_2 value composer.k returns for
                    // ja_2.a, while the subtitle uses field l, so changing h restyles title and
                    // count together.
                    val title = record.title()
                    val typographyLocal = ja_2.a
                    ca_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        (composer.k(typographyLocal) as ia_2).h,
                        composer,
                        0,
                        3120,
                        55294
                    )
                    // Null parts are dropped before joining: author 'A' with label 'B' gives 'A ·
                    // B', and a null author gives just 'B' with no separator. The subtitle colour
                    // comes from field s of the colour lookup.
                    val subtitle = listOfNotNull(record.author, poemKind.label).joinToString(" · ")
                    val subtitleStyle = (composer.k(typographyLocal) as ia_2).l
                    ca_2.b(
                        subtitle,
                        null,
                        (composer.k(n0.f1_2.a) as n0.d1_2).s,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        subtitleStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // This p(true) ends the weighted column, so the count text that follows is
                    // emitted in the outer row after the column.
                    composer.p(true)
                    // The count is shown through toString() in PoetryColors.accent, so any value,
                    // 0 or negative included, appears as is.
                    val countText = record.count.toString()
                    val countStyle = (composer.k(typographyLocal) as ia_2).h
                    ca_2.b(
                        countText,
                        null,
                        app.ui.theme.PoetryColors.accent,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        countStyle,
                        composer,
                        384,
                        0,
                        65530
                    )
                    // Ends the outer row that this branch opened first.
                    composer.p(true)
                }
                return unit
            }
            else -> {
                val scope = p1 as v.c1_2
                val composer = p2 as r0.o_2
                var flags = (p3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The pill chain nests a.a_2.o with c0.e_2.b(999f) first, then a_2.a with the
                    // k1.i0 brush over the two fixed colours, then a_2.k with 12f and 8f
                    // outermost; reordering these changes which step wraps which.
                    val pill = a.a_2.o(companionModifier, c0.e_2.b(999f))
                    val startColor = k1.q0_2.e(4292725154L)
                    val endColor = k1.q0_2.e(4287387188L)
                    val colors = listOf(k1.v_2(startColor), k1.v_2(endColor))
                    val gradientPill = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.a(
                            pill,
                            k1.i0(colors, 0L, 9187343241974906880L),
                            null,
                            6
                        ),
                        12f,
                        8f
                    )
                    val centerVertically = d1.b_2.F
                    // The row uses v.j_2.g(5f) as its arrangement and centerVertically, with 54 as
                    // flags, and holds only the icon and the label.
                    val rowPolicy = v.a1_2.b(v.j_2.g(5f), centerVertically, composer, 54)
                    val compositeHash = composer.P
                    val localMap = composer.m()
                    val materialized = d1.a_2.c(gradientPill, composer)
                    c2.k_2.d.javaClass
                    val constructor = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = c2.j_2.f
                    r0.d_2.T(rowPolicy, setMeasurePolicy, composer)
                    val setLocalMap = c2.j_2.e
                    r0.d_2.T(localMap, setLocalMap, composer)
                    val setHash = c2.j_2.g
                    if (composer.O || composer.K() != compositeHash) {
                        l7.b_2.s(compositeHash, composer, compositeHash, setHash)
                    }
                    val setModifier = c2.j_2.d
                    r0.d_2.T(materialized, setModifier, composer)
                    // The icon tint and the label colour are built from the same 4294703346L value
                    // in two separate calls, so both literals must change together to keep them
                    // matching; the icon size comes from c_2.l with 14f.
                    val footprintIcon = android.support.v4.media.session.b_2.G()
                    val labelColor = k1.q0_2.e(4294703346L)
                    j4_2.b(footprintIcon, null, androidx.compose.foundation.layout.c_2.l(companionModifier, 14f), labelColor, composer, 3504, 0)
                    ca_2.b(
                        "足迹",
                        null,
                        k1.q0_2.e(4294703346L),
                        l0.g_2.Y(12),
                        null,
                        q2.s_2.D,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        200070,
                        0,
                        131026
                    )
                    // This p(true) ends the pill row, so the refresh control that follows is
                    // emitted after the pill rather than inside it.
                    composer.p(true)
                    val refreshIcon = te.h0_2.O()
                    val viewModel = target as app.poem.ui2.FootprintViewModel
                    // The refresh handler is a ja.m_2 bound to FootprintViewModel.refresh, cached
                    // between U(-1727067274) and p(false). It is rebuilt only when h(viewModel)
                    // reports a change or K() returns marker, and it goes to l0.c_2.o with the
                    // refresh icon and '刷新' (refresh).
                    composer.U(-1727067274)
                    val changed = composer.h(viewModel)
                    var cached = composer.K()
                    if (changed || cached == marker) {
                        cached = ja.m_2(
                            0,
                            viewModel,
                            app.poem.ui2.FootprintViewModel::class.java,
                            "refresh",
                            "refresh()V",
                            0,
                            14
                        )
                        composer.e0(cached)
                    }
                    val refresh = cached as te.g_2
                    composer.p(false)
                    l0.c_2.o(refreshIcon, "刷新", refresh as me.a_2, null, composer, 48, 8)
                }
                return unit
            }
        }
    }
}
