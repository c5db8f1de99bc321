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
 * Bundles two unrelated layouts behind one three-argument function. The constructor used fixes
 * `kind`, and `invoke` renders only that variant. The arguments are padding, composer and the
 * changed-flag integer, in that order, and the result is always `Unit`.
 */
class ReadingSettingsContent : (Any?, Any?, Any?) -> Any? {

    // track which variant is active
    private val kind: Int  // 0 = settings, 1 = list

    /** settings variant */
    private lateinit var option: FontOption
    /**
     * Shown verbatim as "<value>%" in the current-size row. It is not derived from the slider
     * scale here, so the two can disagree until the caller rebuilds this object.
     */
    private var fontSizePercent: Int = 0
    private lateinit var fontState: q2.i_2
    private lateinit var stateHolder: r0.t0_2
    private lateinit var onSelect: PreferencesViewModel
    private lateinit var onToggle: r0.t0_2

    /** list variant */
    private var selectedTab: Int = 0
    /**
     * The fields of the variant not chosen stay uninitialised. Reading one from the wrong branch
     * throws `UninitializedPropertyAccessException`, so each branch must touch only its own group
     * of fields.
     */
    private lateinit var items: List<*>
    private lateinit var feedViewModel: FeedViewModel
    private lateinit var contentViewModel: ContentViewModel
    private lateinit var callbackOn: Function1<*, *>
    private lateinit var callbackOff: Function1<*, *>

    // ── settings variant ──────────────────────────────────────────────────
    constructor(
        option: FontOption,
        fontSizePercent: Int,
        fontState: q2.i_2,
        stateHolder: r0.t0_2,
        onSelect: PreferencesViewModel,
        onToggle: r0.t0_2,
    ) {
        this.kind = 0
        this.option = option
        this.fontSizePercent = fontSizePercent
        this.fontState = fontState
        this.stateHolder = stateHolder
        this.onSelect = onSelect
        this.onToggle = onToggle
    }

    // ── list variant ──────────────────────────────────────────────────────
    constructor(
        selectedTab: Int,
        items: List<*>,
        feedViewModel: FeedViewModel,
        contentViewModel: ContentViewModel,
        callbackOn: Function1<*, *>,
        callbackOff: Function1<*, *>,
    ) {
        this.kind = 1
        this.selectedTab = selectedTab
        this.items = items
        this.feedViewModel = feedViewModel
        this.contentViewModel = contentViewModel
        this.callbackOn = callbackOn
        this.callbackOff = callbackOff
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel the composer returns for an empty slot. Each cached callback below is rebuilt
        // when its slot holds this marker or when an input reported a change.
        val emptyMarker: r0.o0_2 = r0.l_2.a
        val defaultModifier = d1.n_2.g
        when (kind) {
            // ─────────────────────────────────────────────────────────────
            //  SETTINGS implementation
            // ─────────────────────────────────────────────────────────────
            0 -> {
                val padding = paddingArg as v.v0_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                val start: d1.g_2 = d1.b_2.H
                // If the caller left bits 1–2 of `changed` clear, the padding is compared here.
                // The result ORs in 4 when `composer.f(padding)` is true and 2 otherwise. For
                // example, changed = 16 with unchanged padding gives dirty = 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed
                // nothing changed and the composer allows skipping
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // Padding is applied before the scroll modifier, so the scroll container sits
                    // inside the insets and the 16/20 spacing below is added inside the scrolled
                    // area.
                    val scrollModifier = l0.c_2.Q(
                        androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.c, padding),
                        l0.c_2.L(composer)
                    )
                    val spacingLarge = 16f
                    val contentModifier = androidx.compose.foundation.layout.a_2.k(scrollModifier, spacingLarge, 20f)
                    val columnSpacing: v.f_2 = v.j_2.g(24f)
                    val fontOption = option
                    val fontFamily = fontState
                    val scaleState: r0.b2_2 = stateHolder
                    val viewModel = onSelect
                    val autoplayState: r0.b2_2 = onToggle

                    // root column
                    val rootPolicy: v.r_2 = v.q_2.a(columnSpacing, start, composer, 6)
                    val rootHash = composer.P
                    val rootLocals: r0.d1_2 = composer.m()
                    val rootModifier = d1.a_2.c(contentModifier, composer)
                    val nodeFactory: c2.i_2 = c2.j_2.b
                    composer.Y()
                    // `composer.O` is true on first insertion, when a new node is created from the
                    // factory. Otherwise the existing node is reused.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy: c2.h_2 = c2.j_2.f
                    r0.d_2.T(rootPolicy, setMeasurePolicy, composer)
                    val setLocals: c2.h_2 = c2.j_2.e
                    r0.d_2.T(rootLocals, setLocals, composer)
                    val setHash: c2.h_2 = c2.j_2.g
                    // The key hash is written only on insertion or when the stored value differs,
                    // so unchanged recompositions skip the write.
                    if (composer.O || composer.K() != rootHash) {
                        ComposeOutlines.setCompositeKeyHash(rootHash, composer, rootHash, setHash)
                    }
                    val setModifier: c2.h_2 = c2.j_2.d
                    r0.d_2.T(rootModifier, setModifier, composer)

                    val label = fontOption.label
                    // The state value is read through `Number`, so any numeric boxed type works. A
                    // non-numeric value throws `ClassCastException`.
                    val scale = (scaleState.value as Number).toFloat()
                    val percent = fontSizePercent
                    FontSettingsComponents.FontPreview(label, percent, fontFamily, scale, composer, 0)

                    // font scheme section
                    val spacingMedium = 14f
                    val fontGroupPolicy: v.r_2 = v.q_2.a(v.j_2.g(spacingMedium), start, composer, 6)
                    val fontGroupHash = composer.P
                    val fontGroupLocals: r0.d1_2 = composer.m()
                    val fontGroupModifier = d1.a_2.c(defaultModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(fontGroupPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(fontGroupLocals, setLocals, composer)
                    if (composer.O || composer.K() != fontGroupHash) {
                        ComposeOutlines.setCompositeKeyHash(fontGroupHash, composer, fontGroupHash, setHash)
                    }
                    r0.d_2.T(fontGroupModifier, setModifier, composer)
                    PoetryUi.PoemInfoRow(
                        "\u5b57\u4f53\u65b9\u6848",
                        "\u5207\u6362\u540e\u4f1a\u7acb\u523b\u5f71\u54cd\u8bd7\u8bcd\u9605\u8bfb\u9875\u3001\u5361\u7247\u548c\u914d\u56fe\u6587\u6848\u3002",
                        null, composer, 54, 28
                    )
                    val spacingSmall = 12f
                    val fontListPolicy: v.r_2 = v.q_2.a(v.j_2.g(spacingSmall), start, composer, 6)
                    val fontListHash = composer.P
                    val fontListLocals: r0.d1_2 = composer.m()
                    val fontListModifier = d1.a_2.c(defaultModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(fontListPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(fontListLocals, setLocals, composer)
                    if (composer.O || composer.K() != fontListHash) {
                        ComposeOutlines.setCompositeKeyHash(fontListHash, composer, fontListHash, setHash)
                    }
                    r0.d_2.T(fontListModifier, setModifier, composer)
                    // The loop is wrapped in its own replaceable group, closed by the `p(false)`
                    // right after the loop.
                    composer.U(218304997)
                    for (entry in FontOption.entries) {
                        val selected = entry == fontOption
                        val entryScale = (scaleState.value as Number).toFloat()
                        composer.U(1406440383)
                        // The click handler is cached per entry. It is rebuilt only when the view
                        // model or this entry changed, so cards keep a stable lambda across
                        // recompositions.
                        val invalid = composer.h(viewModel) or composer.f(entry)
                        var onClick = composer.K()
                        if (invalid || onClick === emptyMarker) {
                            // The code 17 selects which action `BoundAction` performs with
                            // `viewModel` and `entry`.
                            onClick = BoundAction(viewModel, 17, entry)
                            composer.e0(onClick)
                        }
                        val action = onClick as Function0<*>
                        composer.p(false)
                        FontSettingsComponents.FontOptionCard(entry, selected, entryScale, action, composer, 0)
                    }
                    composer.p(false)
                    // These two closes end the font-list column and then the font-group column, in
                    // reverse order of opening.
                    composer.p(true)
                    composer.p(true)

                    // font size section
                    val sizeGroupPolicy: v.r_2 = v.q_2.a(v.j_2.g(spacingMedium), start, composer, 6)
                    val sizeGroupHash = composer.P
                    val sizeGroupLocals: r0.d1_2 = composer.m()
                    val sizeGroupModifier = d1.a_2.c(defaultModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(sizeGroupPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(sizeGroupLocals, setLocals, composer)
                    if (composer.O || composer.K() != sizeGroupHash) {
                        ComposeOutlines.setCompositeKeyHash(sizeGroupHash, composer, sizeGroupHash, setHash)
                    }
                    r0.d_2.T(sizeGroupModifier, setModifier, composer)
                    PoetryUi.PoemInfoRow(
                        "\u5b57\u53f7\u5927\u5c0f",
                        "\u8c03\u5927\u540e\u6807\u9898\u3001\u6b63\u6587\u548c\u6ce8\u91ca\u4f1a\u4e00\u8d77\u653e\u5927\u3002",
                        null, composer, 54, 28
                    )
                    val sliderCardModifier = PoemComposables.settingsCard(
                        androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0f), 0.0f, composer, 3
                    )
                    val sliderCardPolicy: v.r_2 = v.q_2.a(v.j_2.g(spacingLarge), start, composer, 6)
                    val sliderCardHash = composer.P
                    val sliderCardLocals: r0.d1_2 = composer.m()
                    val sliderCardMaterialized = d1.a_2.c(sliderCardModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(sliderCardPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(sliderCardLocals, setLocals, composer)
                    if (composer.O || composer.K() != sliderCardHash) {
                        ComposeOutlines.setCompositeKeyHash(sliderCardHash, composer, sliderCardHash, setHash)
                    }
                    r0.d_2.T(sliderCardMaterialized, setModifier, composer)
                    val sliderRowModifier = androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0f)
                    val centerVertically: d1.h_2 = d1.b_2.F
                    val sliderRowPolicy: v.b1_2 = v.a1_2.b(v.j_2.g(spacingSmall), centerVertically, composer, 54)
                    val sliderRowHash = composer.P
                    val sliderRowLocals: r0.d1_2 = composer.m()
                    val sliderRowMaterialized = d1.a_2.c(sliderRowModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(sliderRowPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(sliderRowLocals, setLocals, composer)
                    if (composer.O || composer.K() != sliderRowHash) {
                        ComposeOutlines.setCompositeKeyHash(sliderRowHash, composer, sliderRowHash, setHash)
                    }
                    r0.d_2.T(sliderRowMaterialized, setModifier, composer)
                    val smallLabelSize = l0.g_2.Y(13)
                    val regularWeight = q2.s_2.C
                    val colorSchemeLocal: r0.c2_2 = n0.f1_2.a
                    ca_2.b(
                        "\u5c0f", null, (composer.k(colorSchemeLocal) as n0.d1_2).s, smallLabelSize, null, regularWeight,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026
                    )
                    val sliderScale = (scaleState.value as Number).toFloat()
                    composer.U(1406480331)
                    // The setter reference is cached and rebuilt only when the view model instance
                    // changes.
                    val scaleChanged = composer.h(viewModel)
                    var scaleSetter = composer.K()
                    if (scaleChanged || scaleSetter === emptyMarker) {
                        scaleSetter = viewModel::setScale
                        composer.e0(scaleSetter)
                    }
                    val onScaleChange = scaleSetter as (Float) -> Unit
                    composer.p(false)
                    // The slider is limited to 0.85–1.25. The value shown on the slider comes from
                    // `scaleState`, not from `fontSizePercent`.
                    val scaleRange = 0.85f..1.25f
                    val rowScope = v.d1_2.a
                    // Weight 1 with fill = true makes the slider take the space left between the
                    // two side labels.
                    val sliderModifier = rowScope.a(defaultModifier, 1.0f, true)
                    val accent = ColorTokens.accent
                    val sliderColors: o7_2 = t7_2.c(accent, accent, 0L, composer, 1020)
                    b8_2.b(sliderScale, onScaleChange, sliderModifier, false, scaleRange, 7, sliderColors, null, composer, 196608)
                    val largeLabelSize = l0.g_2.Y(17)
                    val emphasisWeight = q2.s_2.D
                    ca_2.b(
                        "\u5927", null, (composer.k(colorSchemeLocal) as n0.d1_2).q, largeLabelSize, null, emphasisWeight,
                        null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026
                    )
                    // Closes the slider row. The slider card stays open for the current-size row
                    // below.
                    composer.p(true)
                    val currentRowModifier = androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0f)
                    val spaceBetween: v.i0 = v.j_2.a
                    val currentRowPolicy: v.b1_2 = v.a1_2.b(spaceBetween, centerVertically, composer, 48)
                    val currentRowHash = composer.P
                    val currentRowLocals: r0.d1_2 = composer.m()
                    val currentRowMaterialized = d1.a_2.c(currentRowModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(currentRowPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(currentRowLocals, setLocals, composer)
                    if (composer.O || composer.K() != currentRowHash) {
                        ComposeOutlines.setCompositeKeyHash(currentRowHash, composer, currentRowHash, setHash)
                    }
                    r0.d_2.T(currentRowMaterialized, setModifier, composer)
                    val currentLabelSize = l0.g_2.Y(14)
                    val currentLabelColor = (composer.k(colorSchemeLocal) as n0.d1_2).q
                    ca_2.b(
                        "\u5f53\u524d\u5b57\u53f7", rowScope.a(defaultModifier, 1.0f, true), currentLabelColor,
                        currentLabelSize, null, regularWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        199686, 0, 131024
                    )
                    ca_2.b(
                        "$percent%", null, accent, l0.g_2.Y(14), null, emphasisWeight, null, 0L, null, 0L, 0, false, 0, 0,
                        null, null, composer, 200064, 0, 131026
                    )
                    // Closes, in order, the current-size row, the slider card and the size-group
                    // column.
                    composer.p(true)
                    composer.p(true)
                    composer.p(true)

                    // read-aloud section
                    val autoplayGroupPolicy: v.r_2 = v.q_2.a(v.j_2.g(spacingMedium), start, composer, 6)
                    val autoplayGroupHash = composer.P
                    val autoplayGroupLocals: r0.d1_2 = composer.m()
                    val autoplayGroupModifier = d1.a_2.c(defaultModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(autoplayGroupPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(autoplayGroupLocals, setLocals, composer)
                    if (composer.O || composer.K() != autoplayGroupHash) {
                        ComposeOutlines.setCompositeKeyHash(autoplayGroupHash, composer, autoplayGroupHash, setHash)
                    }
                    r0.d_2.T(autoplayGroupModifier, setModifier, composer)
                    PoetryUi.PoemInfoRow(
                        "\u6717\u8bfb",
                        "\u8fdb\u5165\u8bd7\u8bcd\u9605\u8bfb\u9875\u65f6\u662f\u5426\u81ea\u52a8\u64ad\u653e\u6717\u8bfb\u3002",
                        null, composer, 54, 28
                    )
                    val autoplayCardModifier = PoemComposables.settingsCard(
                        androidx.compose.foundation.layout.c_2.c(defaultModifier, 1.0f), 0.0f, composer, 3
                    )
                    val autoplayRowPolicy: v.b1_2 = v.a1_2.b(spaceBetween, centerVertically, composer, 48)
                    val autoplayRowHash = composer.P
                    val autoplayRowLocals: r0.d1_2 = composer.m()
                    val autoplayRowMaterialized = d1.a_2.c(autoplayCardModifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    r0.d_2.T(autoplayRowPolicy, setMeasurePolicy, composer)
                    r0.d_2.T(autoplayRowLocals, setLocals, composer)
                    if (composer.O || composer.K() != autoplayRowHash) {
                        ComposeOutlines.setCompositeKeyHash(autoplayRowHash, composer, autoplayRowHash, setHash)
                    }
                    r0.d_2.T(autoplayRowMaterialized, setModifier, composer)
                    val autoplayLabelSize = l0.g_2.Y(15)
                    val autoplayLabelColor = (composer.k(colorSchemeLocal) as n0.d1_2).q
                    ca_2.b(
                        "\u81ea\u52a8\u6717\u8bfb\u8bd7\u8bcd", rowScope.a(defaultModifier, 1.0f, true), autoplayLabelColor,
                        autoplayLabelSize, null, regularWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
                        199686, 0, 131024
                    )
                    // A hard cast: a non-Boolean state value throws `ClassCastException`.
                    val autoplay = autoplayState.value as Boolean
                    composer.U(218430735)
                    val autoplayChanged = composer.h(viewModel)
                    var autoplaySetter = composer.K()
                    if (autoplayChanged || autoplaySetter === emptyMarker) {
                        autoplaySetter = viewModel::setAutoplay
                        composer.e0(autoplaySetter)
                    }
                    val onAutoplayChange = autoplaySetter as (Boolean) -> Unit
                    composer.p(false)
                    // Closes the autoplay row, the autoplay group and the root column. Together
                    // they account for the three blocks still open.
                    androidx.compose.material3.a_2.a(autoplay, onAutoplayChange, null, false, null, composer, 0)
                    ComposeOutlines.endNodes(composer, true, true, true)
                }
            }

            // ─────────────────────────────────────────────────────────────
            //  LIST implementation
            // ─────────────────────────────────────────────────────────────
            else -> {
                val padding = paddingArg as v.v0_2
                val composer = composerArg as r0.o_2
                val changed = (changedArg as Number).toInt()
                val center: d1.i_2 = d1.b_2.z
                // This uses the same dirty-bit rule as the settings branch, so the skip condition
                // below matches it exactly.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.f(padding)) 4 else 2) else changed
                // nothing changed and the composer allows skipping
                if ((dirty and 0x13) == 18 && composer.B()) {
                    composer.O()
                } else {
                    // The same fill element is reused both for the padded root and for the content
                    // box and list, which therefore fill the space left under the tab row.
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    val paddedModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, padding)
                    val tabItems = items
                    val feed = feedViewModel
                    val contentModel = contentViewModel
                    val onFirst = callbackOn
                    val onSecond = callbackOff

                    // root column
                    val rootPolicy: v.r_2 = v.q_2.a(v.j_2.c, d1.b_2.H, composer, 0)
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
                    r0.d_2.T(rootPolicy, setMeasurePolicy, composer)
                    val setLocals: c2.h_2 = c2.j_2.e
                    r0.d_2.T(rootLocals, setLocals, composer)
                    val setHash: c2.h_2 = c2.j_2.g
                    if (composer.O || composer.K() != rootHash) {
                        ComposeOutlines.setCompositeKeyHash(rootHash, composer, rootHash, setHash)
                    }
                    val setModifier: c2.h_2 = c2.j_2.d
                    r0.d_2.T(rootModifier, setModifier, composer)

                    // tab row
                    val colorSchemeLocal: r0.c2_2 = n0.f1_2.a
                    val containerColor = (composer.k(colorSchemeLocal) as n0.d1_2).n
                    val contentColor = (composer.k(colorSchemeLocal) as n0.d1_2).q
                    val selected = selectedTab
                    p9_2.a(
                        selected, null, containerColor, contentColor, null, null,
                        z0.f_2.c(902497316, TabsContent(tabItems, selected, feed), composer), composer, 1572864
                    )

                    // content box
                    val boxPolicy: a2.j0 = v.o_2.e(d1.b_2.g, false)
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
                    // The load state is read once per composition. `Loading` is checked before
                    // `LoadError`, and every other state falls through to the list.
                    val loadState: LoadState = contentModel.uiState.value.loadState
                    val isLoading = loadState is Loading
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    if (isLoading) {
                        // Each of the three outcomes uses its own group key, so switching between
                        // them replaces the content rather than reusing the previous outcome's
                        // slots.
                        composer.U(1978859234)
                        k6_2.a(boxScope.a(defaultModifier, center), 0L, 0.0f, 0L, 0, composer, 0, 30)
                        composer.p(false)
                    } else if (loadState is LoadError) {
                        composer.U(1215213338)
                        val localizedMessage = loadState.error.localizedMessage
                        // When the error has no localised message, a fixed fallback text is shown
                        // instead of an empty string.
                        val message = localizedMessage ?: "\u52a0\u8f7d\u5931\u8d25"
                        val errorColor = (composer.k(colorSchemeLocal) as n0.d1_2).w
                        ca_2.b(
                            message, androidx.compose.foundation.layout.a_2.j(boxScope.a(defaultModifier, center), 24f),
                            errorColor, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131064
                        )
                        composer.p(false)
                    } else {
                        composer.U(1215586237)
                        val contentPaddingSize = 16f
                        val contentPadding = v.w0_2(contentPaddingSize, contentPaddingSize, contentPaddingSize, contentPaddingSize)
                        val itemSpacing: v.f_2 = v.j_2.g(12f)
                        composer.U(1978883550)
                        // The list content is rebuilt if any of the four captured inputs changed.
                        // Otherwise the cached builder is reused, which keeps the list from being
                        // recreated on every recomposition.
                        val invalid = composer.h(contentModel) or composer.f(onFirst) or composer.f(onSecond) or composer.h(feed)
                        var content = composer.K()
                        if (invalid || content === emptyMarker) {
                            // The trailing 4 is passed to `LazyContentBuilder` along with the four
                            // captured inputs.
                            content = LazyContentBuilder(contentModel, onFirst, onSecond, feed, 4)
                            composer.e0(content)
                        }
                        val listContent = content as Function1<*, *>
                        composer.p(false)
                        l0.d_2.h(fillMaxSize, null, contentPadding, itemSpacing, null, null, false, listContent, composer, 24966, 234)
                        composer.p(false)
                    }
                    // Closes the content box and then the root column.
                    composer.p(true)
                    composer.p(true)
                }
            }
        }
        // The result is always `Unit`, whichever branch ran or whether the body was skipped.
        return Unit
    }
}
