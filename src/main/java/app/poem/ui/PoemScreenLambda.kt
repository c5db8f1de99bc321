/*
 * Emits the Compose content for several screens from one Function3 object: the constructors store
 * four untyped values and a variant number, and invoke casts those values to the types the chosen
 * branch needs. Every branch first tests the changed flags and may call O() and emit nothing;
 * otherwise it opens nested layout nodes or hands off to a shared view, reading state holders
 * through .value. Where a branch keeps a callback, it reads a slot with K(), and builds and stores
 * a new one through e0 only when an input check reports a change or K() equals emptyValue. Variant
 * 10 runs postCardContent.
 */
package app.poem.ui

import androidx.compose.foundation.layout.FillElement
import community.CommunityUiState
import community.CommunityViewModel
import detail.DetailState
import detail.ScreenAction
import detail.ScreenContent
import discover.DiscoverUiState
import discover.DiscoverViewModel
import discover.DiscoverViews
import eras.EraActions
import eras.EraContent
import eras.EraLists
import eras.EraSection
import eras.EraSelection
import eras.EraUiState
import feeditems.DiscoverItems
import fonts.AppFonts
import home.EraSectionsContent
import app.home.HomeViewModel
import insets.InsetSizes
import kotlin.reflect.KFunction
import model.FeedContext
import model.PoemDetail
import model.PostItem
import n0.ca_2
import n0.ia_2
import n0.j4_2
import n0.ja_2
import n0.k6_2
import n0.s4_2
import n0.z5_2
import overlay.OverlayViews
import posts.PostActionIcon
import r0.b2_2
import r0.c2_2
import recommend.RecommendAction
import recommend.RecommendUiState
import recommend.RecommendViewModel
import sections.SectionActions
import views.CategoryViews
import views.CommonLayouts
import views.EraSelectionViews
import views.EraViews
import views.LoadingViews
import views.PostAttachment
import widgets.CommonViews

/**
 * Composable content lambdas of several screens; [variant] picks the one to run.
 */
class PoemScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val variant: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the Function<*> in the fourth parameter position and the value for the fourth field in
     * the third position, then passes them to the primary constructor in field order. Example:
     * PoemScreenLambda(a, b, x, f, 1) stores first = a, second = b, third = f, fourth = x and
     * variant = 1.
     */
    constructor(first: Any?, second: Any?, fourth: Any?, third: Function<*>, variant: Int) :
        this(first, second, third, fourth, variant)

    /**
     * Takes the Function1 second and the value for the second field third, so PoemScreenLambda(a,
     * f, b, c, 2) stores first = a, second = b, third = f, fourth = c and variant = 2. The typed
     * parameter positions keep this signature apart from the primary and the other five-argument
     * constructor.
     */
    constructor(first: Any?, third: Function1<*, *>, second: Any?, fourth: Any?, variant: Int) :
        this(first, second, third, fourth, variant)

    /**
     * Fixes variant to 4, the era branch in invoke, and places each typed argument where that
     * branch casts it: the state holder goes to fourth, the callback used as onEraClick to third,
     * the callback used as onItemClick to first, and the EraActions to second.
     */
    constructor(fourth: r0.t0_2, third: Function1<*, *>, first: Function1<*, *>, second: EraActions) :
        this(first, second, third, fourth, 4)

    // Post card: header, body text, attached poem preview, attachment and action row.
    private fun postCardContent(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Both arguments are cast without checks, so a composerArg that is not r0.o_2, or a
        // changedArg that is not a Number (null included), throws before anything is emitted.
        val composer = composerArg as r0.o_2
        val changed = (changedArg as Number).toInt()
        val centerAlignment = d1.b_2.g
        val centerVertically = d1.b_2.F
        // Only the bits in 0x11 of changed are tested. changed = 0x10 masks to 16, and only then
        // is B() called; if it returns true, O() runs and the card is not emitted. changed = 0x11
        // masks to 17 and changed = 0 masks to 0, so the card is built in both cases without
        // consulting B().
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            // The same 16f value is passed to the card column's padding call and to the two
            // v.b_2.a calls that separate the like, comment and favorite groups in the action row,
            // so changing it affects both.
            val padding = 16f
            val modifier = d1.n_2.g
            val paddedModifier = androidx.compose.foundation.layout.a_2.j(modifier, padding)
            val columnSpacing = v.j_2.g(10f)
            // Slot roles for variant 10: first is the callback given to the header row, second the
            // PostItem, fourth the callback of the like button and third the callback of the
            // favorite button. A caller has to place them in exactly these slots, or the casts
            // here throw.
            val onClick = first as Function0<*>
            val item = second as PostItem
            val onLikeClick = fourth as Function0<*>
            val onFavoriteClick = third as Function0<*>
            val startAlignment = d1.b_2.H
            // Every layout node in this file is built in the same order: compute a policy, read P
            // and m(), build the modifier through d1.a_2.c, call Y(), call l(nodeFactory) when O
            // is true and h0() otherwise, then pass policy, locals and modifier through r0.d_2.T
            // with the c2.j_2 setters. The key-hash setter runs only when O is true or K() differs
            // from the hash read before Y().
            val columnPolicy = v.q_2.a(columnSpacing, startAlignment, composer, 6)
            val columnKeyHash = composer.P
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
            val setKeyHash = c2.j_2.g
            if (composer.O || composer.K() != columnKeyHash) {
                l7.b_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = c2.j_2.d
            r0.d_2.T(columnModifier, setModifier, composer)
            // onClick is used only here, inside the header row's modifier, so the author line
            // carries the card's click callback while the body, preview, attachment and action row
            // do not receive it.
            val headerModifier = androidx.compose.foundation.a_2.e(
                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                false,
                null,
                onClick,
                7,
            )
            val rowArrangement = v.j_2.a
            val headerPolicy = v.a1_2.b(rowArrangement, centerVertically, composer, 48)
            val headerKeyHash = composer.P
            val headerLocals = composer.m()
            val headerMaterialized = d1.a_2.c(headerModifier, composer)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            r0.d_2.T(headerPolicy, setMeasurePolicy, composer)
            r0.d_2.T(headerLocals, setLocals, composer)
            if (composer.O || composer.K() != headerKeyHash) {
                l7.b_2.s(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            r0.d_2.T(headerMaterialized, setModifier, composer)
            val authorName = item.authorName
            val tags = item.tags
            val category = item.category
            val poemTitle = item.poemTitle
            val handle = item.authorHandle
            val poemContent = item.poemContent
            val titleStyle = s4_2.n(composer).i
            val primaryColor = s4_2.m(composer).a
            val bold = q2.s_2.D
            ca_2.b(authorName, null, primaryColor, 0L, null, bold, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 65498)
            val smallGap = 6f
            v.b_2.a(androidx.compose.foundation.layout.c_2.p(modifier, smallGap), composer)
            val badgeClip = a.a_2.o(modifier, c0.e_2.b(3f))
            val badgeColor = s4_2.m(composer).r
            val rectangleShape = k1.q0_2.a
            val badgeBackground = androidx.compose.foundation.a_2.b(badgeClip, badgeColor, rectangleShape)
            val tinyPadding = 4f
            val badgeModifier = androidx.compose.foundation.layout.a_2.k(badgeBackground, tinyPadding, 1f)
            val badgePolicy = v.o_2.e(centerAlignment, false)
            val badgeKeyHash = composer.P
            val badgeLocals = composer.m()
            val badgeMaterialized = d1.a_2.c(badgeModifier, composer)
            composer.Y()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.h0()
            }
            r0.d_2.T(badgePolicy, setMeasurePolicy, composer)
            r0.d_2.T(badgeLocals, setLocals, composer)
            if (composer.O || composer.K() != badgeKeyHash) {
                l7.b_2.s(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
            }
            r0.d_2.T(badgeMaterialized, setModifier, composer)
            val labelStyle = s4_2.n(composer).o
            // The badge text is the fixed label AI and has no condition around it, so every post
            // card shows it next to the author name whatever the item holds.
            ca_2.b("AI", null, s4_2.m(composer).s, 0L, null, bold, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196614, 0,
                65498)
            composer.p(true)
            v.b_2.a(androidx.compose.foundation.layout.c_2.p(modifier, smallGap), composer)
            // The time text is whatever publishedAt.formatted() returns; this method adds no
            // formatting of its own.
            val timeText = item.publishedAt.formatted()
            val timeStyle = s4_2.n(composer).o
            ca_2.b(timeText, null, s4_2.m(composer).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, timeStyle, composer, 0, 0,
                65530)
            // Only null is tested here: a handle of "poet" is shown as "@poet" after an 8f spacer,
            // while an empty handle still yields a lone "@".
            composer.U(807356959)
            if (handle != null) {
                v.b_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)
                val handleText = "@" + handle
                val handleStyle = s4_2.n(composer).o
                ca_2.b(handleText, null, s4_2.m(composer).A, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, handleStyle, composer, 0, 0,
                    65530)
            }
            // This p(false) matches U(807356959) and the p(true) after it matches the header row's
            // Y(), so the body text and poem preview that follow are emitted after the header row
            // is finished.
            composer.p(false)
            composer.p(true)
            composer.U(-419578242)
            // isBlank treats whitespace-only text as empty, so a body of "\n  " emits no body text
            // at all.
            if (!item.body.isBlank()) {
                val body = item.body
                val bodyStyle = s4_2.n(composer).k
                ca_2.b(body, null, s4_2.m(composer).q, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0,
                    65530)
            }
            composer.p(false)
            composer.U(-419563345)
            // && binds tighter than ||, so the preview shows when the title is non-blank or the
            // content is non-blank. Title null with content "x" shows it, title "T" with empty
            // content shows it, and both blank skip the whole preview card.
            if (poemTitle != null && !poemTitle.isBlank() || !poemContent.isBlank()) {
                val categoryColor: k1.v_2?
                if (category != null) {
                    val colorValue = CategoryViews.categoryColor(category)
                    categoryColor = k1.v_2(colorValue)
                } else {
                    categoryColor = null
                }
                composer.U(-419562934)
                val accentColor = if (categoryColor == null) s4_2.m(composer).a else categoryColor.a
                composer.p(false)
                val cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f))
                val cornerRadius = 12f
                val cardBackground = androidx.compose.foundation.a_2.b(a.a_2.o(cardModifier, c0.e_2.b(cornerRadius)), s4_2.m(composer).r, rectangleShape)
                val topAlignment = d1.b_2.E
                val cardPolicy = v.a1_2.b(rowArrangement, topAlignment, composer, 0)
                val cardKeyHash = composer.P
                val cardLocals = composer.m()
                val cardMaterialized = d1.a_2.c(cardBackground, composer)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                r0.d_2.T(cardPolicy, setMeasurePolicy, composer)
                r0.d_2.T(cardLocals, setLocals, composer)
                if (composer.O || composer.K() != cardKeyHash) {
                    l7.b_2.s(cardKeyHash, composer, cardKeyHash, setKeyHash)
                }
                r0.d_2.T(cardMaterialized, setModifier, composer)
                // The first child of the card row is a small box sized with tinyPadding and filled
                // with accentColor; the text column follows it in the same row.
                v.o_2.a(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.p(modifier, tinyPadding)
                    .j(androidx.compose.foundation.layout.c_2.b), accentColor, rectangleShape), composer, 0)
                val contentModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.a_2.k(modifier, 14f,
                    cornerRadius), 1.0f)
                val contentPolicy = v.q_2.a(v.j_2.g(smallGap), startAlignment, composer, 6)
                val contentKeyHash = composer.P
                val contentLocals = composer.m()
                val contentMaterialized = d1.a_2.c(contentModifier, composer)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                r0.d_2.T(contentPolicy, setMeasurePolicy, composer)
                r0.d_2.T(contentLocals, setLocals, composer)
                if (composer.O || composer.K() != contentKeyHash) {
                    l7.b_2.s(contentKeyHash, composer, contentKeyHash, setKeyHash)
                }
                r0.d_2.T(contentMaterialized, setModifier, composer)
                val titleRowPolicy = v.a1_2.b(v.j_2.g(smallGap), centerVertically, composer, 54)
                val titleRowKeyHash = composer.P
                val titleRowLocals = composer.m()
                val titleRowMaterialized = d1.a_2.c(modifier, composer)
                composer.Y()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.h0()
                }
                r0.d_2.T(titleRowPolicy, setMeasurePolicy, composer)
                r0.d_2.T(titleRowLocals, setLocals, composer)
                if (composer.O || composer.K() != titleRowKeyHash) {
                    l7.b_2.s(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
                }
                r0.d_2.T(titleRowMaterialized, setModifier, composer)
                composer.U(-2077124769)
                // The category icon is emitted only when category is non-null, so the title row
                // starts with either the icon or the title text.
                if (category != null) {
                    CategoryViews.categoryIcon(category, composer, 0)
                }
                composer.p(false)
                // A null or blank poemTitle is replaced by a fixed string, so the preview always
                // has a title line once it is shown, even for a content-only post.
                ca_2.b(if (poemTitle != null && !poemTitle.isBlank()) poemTitle else "\u65e0\u9898", null, 0L, 0L, null, bold, null, 0L, null, 0L,
                    0, false, 0, 0, null, s4_2.n(composer).i, composer, 196608, 0, 65502)
                composer.p(true)
                composer.U(-764094390)
                // Example: content "A\nB\nC" gives "A B". An empty second line is kept, so
                // "A\n\nB" gives "A " with a trailing space, and lineSequence also splits on \r\n
                // and \r.
                if (!poemContent.isBlank()) {
                    // First two lines of the poem, joined into one preview line.
                    val preview = poemContent.lineSequence().toList().take(2).joinToString(" ")
                    val previewStyle = s4_2.n(composer).k
                    ca_2.b(preview, null, s4_2.m(composer).q, 0L, null, null, null, 0L, null, 0L, 0, false, 2, 0, null, previewStyle, composer, 0,
                        3072, 57338)
                }
                composer.p(false)
                composer.U(-764079630)
                // An empty tag list emits no tag row at all, not an empty one.
                if (!tags.isEmpty()) {
                    val tagsPolicy = v.a1_2.b(v.j_2.g(smallGap), topAlignment, composer, 6)
                    val tagsKeyHash = composer.P
                    val tagsLocals = composer.m()
                    val tagsMaterialized = d1.a_2.c(modifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(tagsPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(tagsLocals, setLocals, composer)
                    if (composer.O || composer.K() != tagsKeyHash) {
                        l7.b_2.s(tagsKeyHash, composer, tagsKeyHash, setKeyHash)
                    }
                    r0.d_2.T(tagsMaterialized, setModifier, composer)
                    composer.U(-2077092735)
                    // Only the first three tags are drawn; tags a, b, c, d show a, b and c, and
                    // the rest are dropped without any overflow marker.
                    for (tag in tags.take(3)) {
                        val tagClip = a.a_2.o(modifier, c0.e_2.b(tinyPadding))
                        // Tag colours and text style come from composer.k lookups cast to n0.d1_2
                        // and ia_2; the casts throw if a lookup returns another type.
                        val colorSchemeLocal: c2_2 = n0.f1_2.a
                        val tagModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.b(tagClip,
                            (composer.k(colorSchemeLocal) as n0.d1_2).p, rectangleShape), smallGap, 2f)
                        val tagPolicy = v.o_2.e(centerAlignment, false)
                        val tagKeyHash = composer.P
                        val tagLocals = composer.m()
                        val tagMaterialized = d1.a_2.c(tagModifier, composer)
                        val tagNodeFactory = c2.j_2.b
                        composer.Y()
                        if (composer.O) {
                            composer.l(tagNodeFactory)
                        } else {
                            composer.h0()
                        }
                        r0.d_2.T(tagPolicy, c2.j_2.f, composer)
                        r0.d_2.T(tagLocals, c2.j_2.e, composer)
                        val tagSetKeyHash = c2.j_2.g
                        if (composer.O || composer.K() != tagKeyHash) {
                            l7.b_2.s(tagKeyHash, composer, tagKeyHash, tagSetKeyHash)
                        }
                        r0.d_2.T(tagMaterialized, c2.j_2.d, composer)
                        val tagStyle = (composer.k(ja_2.a) as ia_2).o
                        ca_2.b(tag, null, (composer.k(colorSchemeLocal) as n0.d1_2).s, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, tagStyle, composer, 0, 0, 65530)
                        composer.p(true)
                    }
                    composer.p(false)
                    composer.p(true)
                }
                l7.b_2.y(composer, false, true, true)
            }
            composer.p(false)
            composer.U(-419468439)
            val attachment = item.attachment
            // The attachment view gets the whole item, not the attachment string; a null, empty or
            // whitespace-only attachment emits nothing.
            if (attachment != null && !attachment.isBlank()) {
                PostAttachment.attachment(item, null, composer, 0)
            }
            composer.p(false)
            // The action row is full width and holds three groups in order: like, comment,
            // favorite, each an icon followed by its count.
            val actionsModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val actionsPolicy = v.a1_2.b(v.j_2.a, centerVertically, composer, 48)
            val actionsKeyHash = composer.P
            val actionsLocals = composer.m()
            val actionsMaterialized = d1.a_2.c(actionsModifier, composer)
            val actionsNodeFactory = c2.j_2.b
            composer.Y()
            if (composer.O) {
                composer.l(actionsNodeFactory)
            } else {
                composer.h0()
            }
            r0.d_2.T(actionsPolicy, c2.j_2.f, composer)
            r0.d_2.T(actionsLocals, c2.j_2.e, composer)
            val actionsSetKeyHash = c2.j_2.g
            if (composer.O || composer.K() != actionsKeyHash) {
                l7.b_2.s(actionsKeyHash, composer, actionsKeyHash, actionsSetKeyHash)
            }
            r0.d_2.T(actionsMaterialized, c2.j_2.d, composer)
            // The like button receives onLikeClick and an icon built from PostActionIcon(item, 0);
            // the favorite button below uses PostActionIcon(item, 1), so the second argument
            // selects which icon the item shows.
            s4_2.f(onLikeClick, null, false, null, z0.f_2.c(2082940232, PostActionIcon(item, 0), composer), composer, 196608, 30)
            // Counts are plain toString output, so a like count of 12000 shows as "12000" with no
            // grouping or abbreviation.
            val likeText = item.likeCount.toString()
            val typographyLocal: c2_2 = ja_2.a
            ca_2.b(likeText, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, (composer.k(typographyLocal) as ia_2).n, composer, 0,
                0, 65534)
            v.b_2.a(androidx.compose.foundation.layout.c_2.p(modifier, padding), composer)
            // The comment icon has a fixed content description and no callback, so comments are
            // only counted here, not opened from this row.
            val commentIcon = te.h0_2.I()
            val iconTint = (composer.k(n0.f1_2.a) as n0.d1_2).s
            j4_2.b(commentIcon, "\u8bc4\u8bba", androidx.compose.foundation.layout.a_2.n(modifier, 0.0f, 0.0f, tinyPadding, 0.0f, 11), iconTint, composer,
                432, 0)
            ca_2.b(item.commentCount.toString(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.k(typographyLocal) as ia_2).n, composer, 0, 0, 65534)
            v.b_2.a(androidx.compose.foundation.layout.c_2.p(modifier, padding), composer)
            s4_2.f(onFavoriteClick, null, false, null, z0.f_2.c(-1774420417, PostActionIcon(item, 1), composer), composer, 196608, 30)
            ca_2.b(item.favoriteCount.toString(), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                (composer.k(typographyLocal) as ia_2).n, composer, 0, 0, 65534)
            composer.p(true)
            composer.p(true)
        }
        return Unit
    }

    /**
     * boxScope, modifier and emptyValue are read once before dispatch and shared by every branch;
     * emptyValue is what each callback slot check compares K() against.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val modifier = d1.n_2.g
        val emptyValue = r0.l_2.a
        // Variants 0 through 11 each have their own branch; any other number, negative values
        // included, falls through to the else branch and is treated as the discover screen.
        return when (variant) {
            0 -> {
                // Slots for variant 0: first is a PoemPickerViewModel, second the object passed
                // into the query field's focus modifier, fourth a holder of PoemPickerState, third
                // the callback given to the results list.
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                // Same skip test as the post card: only when changed masks to 16 with 0x11 is B()
                // consulted, and a true result calls O() and emits nothing.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val contentModifier = v.b_2.g(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f))
                    val sheetPadding = 16f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.a_2.l(contentModifier,
                        sheetPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, sheetPadding, 7)
                    val viewModel = first as PoemPickerViewModel
                    val focusRequester = second as i1.n_2
                    val uiState = fourth as b2_2
                    val onPoemSelected = third as Function1<*, *>
                    val columnPolicy = v.q_2.a(v.j_2.c, d1.b_2.H, composer, 0)
                    val columnKeyHash = composer.P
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
                    val setKeyHash = c2.j_2.g
                    if (composer.O || composer.K() != columnKeyHash) {
                        l7.b_2.s(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = c2.j_2.d
                    r0.d_2.T(columnModifier, setModifier, composer)
                    val titleFont = AppFonts.titleFamily
                    val bold = q2.s_2.D
                    val titleSize = l0.g_2.Y(18)
                    val colorSchemeLocal: c2_2 = n0.f1_2.a
                    val titleColor = (composer.k(colorSchemeLocal) as n0.d1_2).q
                    // The title uses an explicit 18 size, bold weight and AppFonts.titleFamily
                    // instead of a theme text style, so theme changes do not alter it.
                    ca_2.b("\u9009\u8bd7\u6392\u7248",
                        androidx.compose.foundation.layout.a_2.n(modifier, 4f, 0.0f, 0.0f, 10f, 6), titleColor, titleSize, null, bold,
                        titleFont, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1772598, 0, 130960)
                    // query is read from a fresh cast of uiState.value; each later state check
                    // reads value again and casts again.
                    val query = (uiState.value as PoemPickerState).query
                    composer.U(-425483136)
                    // The bound reference viewModel::onQueryChange is rebuilt only when
                    // h(viewModel) reports a change or the slot still equals emptyValue; otherwise
                    // the reference stored earlier is reused.
                    val viewModelChanged = composer.h(viewModel)
                    var rememberedQueryChange = composer.K()
                    if (viewModelChanged || rememberedQueryChange == emptyValue) {
                        rememberedQueryChange = viewModel::onQueryChange
                        composer.e0(rememberedQueryChange)
                    }
                    val onQueryChange = rememberedQueryChange as KFunction<*>
                    composer.p(false)
                    val fieldModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                        focusRequester)
                    // onQueryChange is cast from KFunction to Function1, which holds only while
                    // onQueryChange takes exactly one parameter; a changed signature makes this
                    // cast throw at runtime.
                    z5_2.a(query, onQueryChange as Function1<*, *>, fieldModifier, false, null, null, PoemPickerSlots.label, PoemPickerSlots.placeholder, null, null, null, true, 0, 0,
                        null, null, composer, 113246208, 12582912, 8257144)
                    v.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 8f), composer)
                    val listModifier = androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.c(modifier,
                        1.0f), 120f, 380f)
                    val listBoxPolicy = v.o_2.e(d1.b_2.w, false)
                    val listBoxKeyHash = composer.P
                    val listBoxLocals = composer.m()
                    val listBoxMaterialized = d1.a_2.c(listModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(listBoxPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(listBoxLocals, setLocals, composer)
                    if (composer.O || composer.K() != listBoxKeyHash) {
                        l7.b_2.s(listBoxKeyHash, composer, listBoxKeyHash, setKeyHash)
                    }
                    r0.d_2.T(listBoxMaterialized, setModifier, composer)
                    // Checks run in order. Loading with no results shows the spinner; a blank
                    // query shows the first hint; no results shows the second hint; otherwise the
                    // list. Example: loading with results ["x"] and an empty query skips the
                    // spinner and shows the first hint, not the results.
                    if ((uiState.value as PoemPickerState).isLoading && (uiState.value as PoemPickerState).results.isEmpty()) {
                        composer.U(1296712932)
                        val loadingModifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c(modifier,
                            1.0f), 0.0f, 36f, 0.0f, 0.0f, 13)
                        val loadingPolicy = v.o_2.e(d1.b_2.z, false)
                        val loadingKeyHash = composer.P
                        val loadingLocals = composer.m()
                        val loadingMaterialized = d1.a_2.c(loadingModifier, composer)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        r0.d_2.T(loadingPolicy, setMeasurePolicy, composer)
                        r0.d_2.T(loadingLocals, setLocals, composer)
                        if (composer.O || composer.K() != loadingKeyHash) {
                            l7.b_2.s(loadingKeyHash, composer, loadingKeyHash, setKeyHash)
                        }
                        r0.d_2.T(loadingMaterialized, setModifier, composer)
                        k6_2.a(androidx.compose.foundation.layout.c_2.l(modifier, 24f), (composer.k(colorSchemeLocal) as n0.d1_2).a, 2f, 0L, 0,
                            composer, 390, 24)
                        composer.p(true)
                        composer.p(false)
                    } else if ((uiState.value as PoemPickerState).query.isBlank()) {
                        composer.U(734581214)
                        CommonViews.hintMessage("\u641c\u4e00\u9996\u8bd7\uff0c\u4e3a\u5b83\u505a\u6392\u7248\u5361", composer, 6)
                        composer.p(false)
                    } else if ((uiState.value as PoemPickerState).results.isEmpty()) {
                        composer.U(734583483)
                        CommonViews.hintMessage("\u6ca1\u6709\u627e\u5230\u76f8\u5173\u8bd7\u8bcd", composer, 6)
                        composer.p(false)
                    } else {
                        composer.U(734585268)
                        val resultsModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                        composer.U(734586384)
                        // or on Boolean is an infix function, so both f calls run even when the
                        // first is true, unlike ||.
                        val inputsChanged = composer.f(uiState) or composer.f(onPoemSelected)
                        var rememberedContent = composer.K()
                        if (inputsChanged || rememberedContent == emptyValue) {
                            // The list content is rebuilt only when f reports a change for uiState
                            // or onPoemSelected, or when the slot still equals emptyValue.
                            rememberedContent = PoemPickerListContent(uiState, onPoemSelected, 0)
                            composer.e0(rememberedContent)
                        }
                        val listContent = rememberedContent as Function1<*, *>
                        composer.p(false)
                        CommonLayouts.lazyColumn(resultsModifier, null, null, null, null, null, false, listContent, composer, 6, 254)
                        composer.p(false)
                    }
                    composer.p(true)
                    composer.p(true)
                }
                Unit
            }
            1 -> {
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                val onSelected = third as Function1<*, *>
                // detailState is cast before the skip test, so a second slot of the wrong type
                // throws even on a pass that would emit nothing; poem and sheetState are cast only
                // when the body runs.
                val detailState: b2_2 = second as r0.t0_2
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val poem = first as PoemDetail
                    // target, options and isLoading are each read from their own cast of
                    // detailState.value and passed to the detail view as plain values.
                    val target = (detailState.value as DetailState).target
                    val options = (detailState.value as DetailState).options
                    val isLoading = (detailState.value as DetailState).isLoading
                    composer.U(-1067383050)
                    // The SheetSelectionHandler is rebuilt only when f(onSelected) reports a
                    // change or the slot equals emptyValue; it is keyed on onSelected alone, while
                    // sheetState is captured when it is built.
                    val callbackChanged = composer.f(onSelected)
                    val sheetState = fourth as r0.t0_2
                    var rememberedCallback = composer.K()
                    if (callbackChanged || rememberedCallback == emptyValue) {
                        rememberedCallback = SheetSelectionHandler(1, onSelected, sheetState)
                        composer.e0(rememberedCallback)
                    }
                    val onOptionSelected = rememberedCallback as Function1<*, *>
                    composer.p(false)
                    android.support.v4.media.session.b_2.l(poem, target, options, isLoading, onOptionSelected, composer, 0)
                }
                Unit
            }
            2 -> {
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Variant 2 only forwards: a String title from first, a List from second,
                    // SectionActions from fourth and a Function1 from third go to
                    // CommonViews.sectionBlock in that order.
                    CommonViews.sectionBlock(first as String, second as List<*>, fourth as SectionActions, third as Function1<*, *>, composer, 0)
                }
                Unit
            }
            3 -> {
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // A 12f v.b_2.a call precedes the membership content, so the gap is emitted
                    // whatever the two flags hold.
                    v.b_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 12f), composer)
                    val onOpenMembership = first as Function0<*>
                    val homeViewModel = second as HomeViewModel
                    composer.U(-1077304623)
                    // homeViewModel::dismissMembershipCard is stored as a KFunction and then cast
                    // to Function0, so dismissMembershipCard must take no parameters for the cast
                    // to hold.
                    val viewModelChanged = composer.h(homeViewModel)
                    var rememberedDismiss = composer.K()
                    if (viewModelChanged || rememberedDismiss == emptyValue) {
                        val dismiss = homeViewModel::dismissMembershipCard
                        composer.e0(dismiss)
                        rememberedDismiss = dismiss
                    }
                    val dismissFunction = rememberedDismiss as KFunction<*>
                    composer.p(false)
                    val onDismiss = dismissFunction as Function0<*>
                    val membershipVisible: b2_2 = third as r0.t0_2
                    // Both flags are read from state holders and cast to Boolean; a null or
                    // non-Boolean value in either holder throws here rather than defaulting to
                    // false.
                    com.google.crypto.tink.shaded.protobuf.n1_2.q(onOpenMembership, onDismiss, membershipVisible.value as Boolean,
                        (fourth as b2_2).value as Boolean, composer, 0)
                }
                Unit
            }
            4 -> {
                // Slots for variant 4, the layout the third constructor fixes: scope is the
                // padding value, fourth the EraUiState holder, third onEraClick, first
                // onItemClick, second EraActions.
                val innerPadding = scope as v.v0_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                val centerAlignment = d1.b_2.z
                val eraState = fourth as b2_2
                // When bits 6 of changed are clear, 4 is added if f(innerPadding) is true and 2
                // otherwise. Example: changed = 16 with f false gives 18, and 18 and 0x13 is 18,
                // so B() is checked; with f true it gives 20, which masks to 16, so the body runs.
                if (((if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed) and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // content is read once here, while isLoading is read again in the branch test,
                    // so a branch choice uses the content from this read.
                    val content = (eraState.value as EraUiState).content
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val screenModifier = u1.c_2.o0(fillMaxSize, composer)
                    val onEraClick = third as Function1<*, *>
                    val onItemClick = first as Function1<*, *>
                    val actions = second as EraActions
                    val rootPolicy = v.o_2.e(d1.b_2.g, false)
                    val rootKeyHash = composer.P
                    val rootLocals = composer.m()
                    val rootMaterialized = d1.a_2.c(screenModifier, composer)
                    val nodeFactory = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy = c2.j_2.f
                    r0.d_2.T(rootPolicy, setMeasurePolicy, composer)
                    val setLocals = c2.j_2.e
                    r0.d_2.T(rootLocals, setLocals, composer)
                    val setKeyHash = c2.j_2.g
                    if (composer.O || composer.K() != rootKeyHash) {
                        l7.b_2.s(rootKeyHash, composer, rootKeyHash, setKeyHash)
                    }
                    val setModifier = c2.j_2.d
                    r0.d_2.T(rootMaterialized, setModifier, composer)
                    // Loading with null content shows the loading message; null content when not
                    // loading shows a fixed failure text in colour w; any non-null content is
                    // listed even while loading.
                    if ((eraState.value as EraUiState).isLoading && content == null) {
                        composer.U(-1556858179)
                        val messageModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, innerPadding)
                        val messagePolicy = v.o_2.e(centerAlignment, false)
                        val messageKeyHash = composer.P
                        val messageLocals = composer.m()
                        val messageMaterialized = d1.a_2.c(messageModifier, composer)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        r0.d_2.T(messagePolicy, setMeasurePolicy, composer)
                        r0.d_2.T(messageLocals, setLocals, composer)
                        if (composer.O || composer.K() != messageKeyHash) {
                            l7.b_2.s(messageKeyHash, composer, messageKeyHash, setKeyHash)
                        }
                        r0.d_2.T(messageMaterialized, setModifier, composer)
                        LoadingViews.loadingMessage("\u6b63\u5728\u6574\u7406\u65f6\u4ee3", null, composer, 6, 2)
                        composer.p(true)
                        composer.p(false)
                    } else if (content == null) {
                        composer.U(-1556621029)
                        val messageModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, innerPadding)
                        val messagePolicy = v.o_2.e(centerAlignment, false)
                        val messageKeyHash = composer.P
                        val messageLocals = composer.m()
                        val messageMaterialized = d1.a_2.c(messageModifier, composer)
                        composer.Y()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.h0()
                        }
                        r0.d_2.T(messagePolicy, setMeasurePolicy, composer)
                        r0.d_2.T(messageLocals, setLocals, composer)
                        if (composer.O || composer.K() != messageKeyHash) {
                            l7.b_2.s(messageKeyHash, composer, messageKeyHash, setKeyHash)
                        }
                        r0.d_2.T(messageMaterialized, setModifier, composer)
                        ca_2.b("\u52a0\u8f7d\u5931\u8d25", null, (composer.k(n0.f1_2.a) as n0.d1_2).w, 0L, null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.U(-1556303496)
                        val listModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, innerPadding)
                        val sidePadding = 16f
                        // The bottom padding adds navigation bar height, bottom bar height and 40.
                        // Example: 56 for the bottom bar and 24 for the navigation bar give 56 +
                        // 40 + 24 = 120.
                        val bottomSpace = InsetSizes.bottomBarHeight(composer) + 40
                        val bottomPadding = InsetSizes.navigationBarHeight(composer) + bottomSpace
                        val contentPadding = v.w0_2(sidePadding, 12f, sidePadding, bottomPadding)
                        val itemSpacing = v.j_2.g(24f)
                        composer.U(642546634)
                        // content and actions are compared with h, the state holder and both
                        // callbacks with f; or runs all five checks, and any true result rebuilds
                        // EraSectionsContent.
                        val inputsChanged = composer.h(content) or composer.f(eraState) or composer.f(onEraClick) or composer.f(onItemClick) or composer.h(actions)
                        var rememberedContent = composer.K()
                        if (inputsChanged || rememberedContent == emptyValue) {
                            rememberedContent = EraSectionsContent(content, onEraClick, eraState, onItemClick, actions, 3)
                            composer.e0(rememberedContent)
                        }
                        val listContent = rememberedContent as Function1<*, *>
                        composer.p(false)
                        CommonLayouts.lazyColumn(listModifier, null, contentPadding, itemSpacing, null, null, false, listContent, composer, 24576, 234)
                        composer.p(false)
                    }
                    // The bottom overlay is emitted after whichever of the three branches ran, so
                    // it appears in the loading, failure and list states alike.
                    OverlayViews.bottomOverlay(boxScope.a(modifier, d1.b_2.C), composer, 0)
                    composer.p(true)
                }
                Unit
            }
            5 -> {
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Variant 5 forwards a String, a List, an EraSection and a Function1 to
                    // EraViews.eraSection, reading third before the composer.
                    EraViews.eraSection(first as String, second as List<*>, fourth as EraSection, third as Function1<*, *>, composer, 0)
                }
                Unit
            }
            6 -> {
                // selections is cast to ArrayList before the skip test, so a first slot holding
                // another List type throws even when nothing would be emitted.
                val selections = first as ArrayList<*>
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else if (selections.isEmpty()) {
                    composer.U(-934008135)
                    EraSelectionViews.emptySelection(0, composer)
                    composer.p(false)
                } else {
                    composer.U(-933927752)
                    EraSelectionViews.selectionList(selections, second as EraSelection, third as Function1<*, *>, fourth as Function1<*, *>, composer, 0)
                    composer.p(false)
                }
                Unit
            }
            7 -> {
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // The slot order is not the parameter order: third is passed before second,
                    // then fourth as the Function0.
                    EraLists.selectableList(first as List<*>, third as Function1<*, *>, second as Function1<*, *>, fourth as Function0<*>, composer, 0)
                }
                Unit
            }
            8 -> {
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Same argument order as variant 7 (first, third, second, fourth), but second
                    // is cast to Function0 here rather than Function1.
                    EraLists.actionList(first as List<*>, third as Function1<*, *>, second as Function0<*>, fourth as Function0<*>, composer, 0)
                }
                Unit
            }
            9 -> {
                val innerPadding = scope as v.v0_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                // Slots for variant 9: first is the CommunityViewModel, fourth the
                // CommunityUiState holder, second the value cast to p0.n_2, third the Function1
                // given to ScreenContent.
                val communityViewModel = first as CommunityViewModel
                val communityState = fourth as b2_2
                // Same padding-aware skip test as variant 4: an unchanged padding value with bits
                // 0x10 set lets B() decide whether to emit nothing.
                if (((if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed) and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val isRefreshing = (communityState.value as CommunityUiState).isRefreshing
                    val refreshModifier = u1.c_2.o0(androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c,
                        innerPadding), composer)
                    composer.U(209641211)
                    val viewModelChanged = composer.h(communityViewModel)
                    var rememberedRefresh = composer.K()
                    // ScreenAction(15, communityViewModel) is rebuilt only when
                    // h(communityViewModel) reports a change or the slot equals emptyValue.
                    if (viewModelChanged || rememberedRefresh == emptyValue) {
                        rememberedRefresh = ScreenAction(15, communityViewModel)
                        composer.e0(rememberedRefresh)
                    }
                    val onRefresh = rememberedRefresh as Function0<*>
                    composer.p(false)
                    // isRefreshing and the refresh callback go to p0.g_2.a along with the padded
                    // modifier; the screen body is a ScreenContent built from third and the state
                    // holder with key 604758801.
                    p0.g_2.a(isRefreshing, onRefresh, refreshModifier, second as p0.n_2, null, null,
                        z0.f_2.c(604758801, ScreenContent(third as Function1<*, *>, communityState, 7), composer), composer, 1572864)
                }
                Unit
            }
            10 -> postCardContent(scope, composerArg, changedArg)
            11 -> {
                val innerPadding = scope as v.v0_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                // Slots for variant 11: first is the RecommendViewModel, fourth the
                // RecommendUiState holder, third the poem click callback, second the target click
                // callback.
                val recommendViewModel = first as RecommendViewModel
                val recommendState: b2_2 = fourth as r0.t0_2
                if (((if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed) and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else if ((recommendState.value as RecommendUiState).isLoading && (recommendState.value as RecommendUiState).recommendation == null) {
                    composer.U(-429346738)
                    LoadingViews.loadingMessage("\u6b63\u5728\u4e3a\u4f60\u62e9\u8bd7\u2026",
                        androidx.compose.foundation.layout.c_2.s(androidx.compose.foundation.layout.c_2.c, 2),
                        composer, 54, 0)
                    composer.p(false)
                } else if ((recommendState.value as RecommendUiState).errorMessage != null && (recommendState.value as RecommendUiState).recommendation == null) {
                    composer.U(-429054966)
                    val errorModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.n(androidx.compose.foundation.layout.c_2.c,
                        0.0f, innerPadding.d(), 0.0f, 0.0f, 13), 24f)
                    val errorPolicy = v.q_2.a(v.j_2.e, d1.b_2.I, composer, 54)
                    val errorKeyHash = composer.P
                    val errorLocals = composer.m()
                    val errorMaterialized = d1.a_2.c(errorModifier, composer)
                    val nodeFactory = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(errorPolicy, c2.j_2.f, composer)
                    r0.d_2.T(errorLocals, c2.j_2.e, composer)
                    val setKeyHash = c2.j_2.g
                    if (composer.O || composer.K() != errorKeyHash) {
                        l7.b_2.s(errorKeyHash, composer, errorKeyHash, setKeyHash)
                    }
                    r0.d_2.T(errorMaterialized, c2.j_2.d, composer)
                    // The branch test already requires a non-null message; a blank one such as "
                    // " is replaced by a fixed fallback message, and any other text is shown as
                    // is.
                    var errorText = (recommendState.value as RecommendUiState).errorMessage
                    if (errorText == null) {
                        errorText = ""
                    }
                    val message = if (errorText.isBlank())
                        "\u53ef\u80fd\u662f\u7f51\u7edc\u6216\u63a8\u8350\u670d\u52a1\u6682\u65f6\u6ca1\u6709\u8fd4\u56de\u5185\u5bb9\u3002"
                    else errorText
                    composer.U(-644127021)
                    val viewModelChanged = composer.h(recommendViewModel)
                    var rememberedRetry = composer.K()
                    // Retry, refresh and load more are RecommendAction objects with codes 0, 1 and
                    // 2 on the same view model; each has its own slot and U key and is rebuilt
                    // only when h(recommendViewModel) reports a change.
                    if (viewModelChanged || rememberedRetry == emptyValue) {
                        rememberedRetry = RecommendAction(recommendViewModel, 0)
                        composer.e0(rememberedRetry)
                    }
                    val onRetry = rememberedRetry as Function0<*>
                    composer.p(false)
                    CommonLayouts.errorView(0, 2, null, message, onRetry, composer)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.U(-428310842)
                    val state = recommendState.value as RecommendUiState
                    val topPadding = innerPadding.d()
                    val isRefreshing = (recommendState.value as RecommendUiState).isRefreshing
                    composer.U(-1260735020)
                    val refreshChanged = composer.h(recommendViewModel)
                    var rememberedRefresh = composer.K()
                    if (refreshChanged || rememberedRefresh == emptyValue) {
                        rememberedRefresh = RecommendAction(recommendViewModel, 1)
                        composer.e0(rememberedRefresh)
                    }
                    val onRefresh = rememberedRefresh as Function0<*>
                    composer.p(false)
                    val onPoemClick = third as Function1<*, *>
                    val onTargetClick = second as Function1<*, *>
                    composer.U(-1260729708)
                    val openedChanged = composer.h(recommendViewModel)
                    var rememberedOpened = composer.K()
                    if (openedChanged || rememberedOpened == emptyValue) {
                        // onItemOpened is stored as a KFunction and cast to Function3, so the view
                        // model's onItemOpened must take exactly three parameters for this cast to
                        // hold.
                        rememberedOpened = recommendViewModel::onItemOpened
                        composer.e0(rememberedOpened)
                    }
                    val itemOpenedFunction = rememberedOpened as KFunction<*>
                    composer.p(false)
                    val onItemOpened = itemOpenedFunction as Function3<*, *, *, *>
                    composer.U(-1260727660)
                    val loadMoreChanged = composer.h(recommendViewModel)
                    var rememberedLoadMore = composer.K()
                    if (loadMoreChanged || rememberedLoadMore == emptyValue) {
                        rememberedLoadMore = RecommendAction(recommendViewModel, 2)
                        composer.e0(rememberedLoadMore)
                    }
                    val onLoadMore = rememberedLoadMore as Function0<*>
                    composer.p(false)
                    // Only the top padding from innerPadding is passed on, as topPadding; the
                    // other sides of the padding value are not used in this branch.
                    CommonLayouts.recommendContent(state, topPadding, isRefreshing, onRefresh, onPoemClick, onTargetClick, onItemOpened, onLoadMore, composer, 0)
                    composer.p(false)
                }
                Unit
            }
            else -> {
                // Slots for the fallback branch: first is the DiscoverViewModel, second the
                // DiscoverUiState holder, fourth the FeedContext, third the item click callback.
                val innerPadding = scope as v.v0_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                val centerAlignment = d1.b_2.z
                if (((if ((changed and 6) == 0) changed or (if (composer.f(innerPadding)) 4 else 2) else changed) and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    // The background colour n is applied to the full-size modifier before
                    // innerPadding, so the fill is not reduced by the padding.
                    val screenModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(fillMaxSize,
                        (composer.k(n0.f1_2.a) as n0.d1_2).n, k1.q0_2.a), innerPadding)
                    val discoverViewModel = first as DiscoverViewModel
                    val discoverState = second as r0.t0_2
                    val feedContext = fourth as FeedContext
                    val onItemClick = third as Function1<*, *>
                    val rootPolicy = v.o_2.e(d1.b_2.g, false)
                    val rootKeyHash = composer.P
                    val rootLocals = composer.m()
                    val rootMaterialized = d1.a_2.c(screenModifier, composer)
                    val nodeFactory = c2.j_2.b
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(rootPolicy, c2.j_2.f, composer)
                    r0.d_2.T(rootLocals, c2.j_2.e, composer)
                    val setKeyHash = c2.j_2.g
                    if (composer.O || composer.K() != rootKeyHash) {
                        l7.b_2.s(rootKeyHash, composer, rootKeyHash, setKeyHash)
                    }
                    r0.d_2.T(rootMaterialized, c2.j_2.d, composer)
                    // Spinner only when loading with no items; error view only when a message
                    // exists with no items; otherwise the list, so a refresh error with items
                    // already present still shows the items.
                    if ((discoverState.value as DiscoverUiState).isLoading && (discoverState.value as DiscoverUiState).items.isEmpty()) {
                        composer.U(-1727054422)
                        k6_2.a(boxScope.a(modifier, centerAlignment), 0L, 0.0f, 0L, 0, composer, 0, 30)
                        composer.p(false)
                    } else if ((discoverState.value as DiscoverUiState).errorMessage != null && (discoverState.value as DiscoverUiState).items.isEmpty()) {
                        composer.U(-1727049255)
                        val error = (discoverState.value as DiscoverUiState).errorMessage
                        // The branch test already requires a non-null errorMessage; the null
                        // fallback only satisfies the type, since errorMessage is read again here.
                        val message = if (error == null) "" else error
                        composer.U(-1727046154)
                        val viewModelChanged = composer.h(discoverViewModel)
                        var rememberedRefresh = composer.K()
                        if (viewModelChanged || rememberedRefresh == emptyValue) {
                            // discoverViewModel::refresh becomes the retry action, rebuilt only
                            // when h(discoverViewModel) reports a change or the slot equals
                            // emptyValue.
                            rememberedRefresh = discoverViewModel::refresh
                            composer.e0(rememberedRefresh)
                        }
                        val refreshFunction = rememberedRefresh as KFunction<*>
                        composer.p(false)
                        DiscoverViews.errorState(message, refreshFunction as Function0<*>, boxScope.a(modifier, centerAlignment), composer, 0)
                        composer.p(false)
                    } else {
                        composer.U(-1727039233)
                        val spacing = 16f
                        // The list gets 16 on all four sides and 14 between items, whereas the era
                        // list uses 12 on top and a bottom computed from the bar heights.
                        val contentPadding = v.w0_2(spacing, spacing, spacing, spacing)
                        val itemSpacing = v.j_2.g(14f)
                        composer.U(-1727032568)
                        // All four checks run because of or; any change in the state holder, feed
                        // context, view model or click callback rebuilds DiscoverItems.
                        val inputsChanged = composer.f(discoverState) or composer.h(feedContext) or composer.h(discoverViewModel) or composer.f(onItemClick)
                        var rememberedContent = composer.K()
                        if (inputsChanged || rememberedContent == emptyValue) {
                            rememberedContent = DiscoverItems(feedContext, discoverViewModel, discoverState, onItemClick)
                            composer.e0(rememberedContent)
                        }
                        val listContent = rememberedContent as Function1<*, *>
                        composer.p(false)
                        CommonLayouts.lazyColumn(fillMaxSize, null, contentPadding, itemSpacing, null, null, false, listContent, composer, 24966, 234)
                        composer.p(false)
                    }
                    composer.p(true)
                }
                Unit
            }
        }
    }
}
