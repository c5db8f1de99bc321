package app.home

import app.ui.lambdas.y0_2
import app.author.GraphItemContent
import app.author.SectionContent
import app.empty.ThemeEmptyContent
import app.login.LoginTextLambda
import app.pager.HorizontalPagerContent
import app.poetry.model.DispatchFunction
import app.poetry.model.HomeIssue
import app.poetry.model.HomeTodayTheme
import app.poetry.model.Poem
import app.ui.lambdas.PoetryScreenLambda
import app.ui3.ComposeScreens
import r0.k1_2

class LazyColumnContent(
    val header: HomeTodayTheme?,
    val area: Poem?,
    val loadState: UiState2,
    val isLoading: Boolean,
    val filters: HomeIssue?,
    val itemContent: (Any?, Any?, Any?) -> Unit,
    val onRefresh: (Any?) -> Unit,
    val onItemClick: (Any?) -> Unit,
    val emptyContent: () -> Unit,
    val footer: () -> Unit,
) : (w.e_2) -> Unit {

    override fun invoke(e: w.e_2) {
        val drawer = header
        if (drawer != null) {
            val bodyText = fh.q_2.T0(drawer.subtitle).toString()
            w.e_2.S(e, null, z0.a_2(true, 311258212, ComposeScreens(6, drawer)), 3)
            val introText = drawer.introduction?.let { fh.q_2.T0(it).toString() }?.takeIf {
                // Intro is shown only when non-empty and different from the subtitle text, so the
                // same line never appears twice in a row.
                it.isNotEmpty() && it != bodyText
            }
            introText?.let { intro ->
                w.e_2.S(e, null, z0.a_2(true, -1241655932, LoginTextLambda(intro, 1)), 3)
            }
            area?.let { current ->
                w.e_2.S(
                    e,
                    null,
                    z0.a_2(true, -772287767, DateItemContent(0, onRefresh, itemContent, filters, current)),
                    3
                )
            }
            // A missing introduction becomes "" here so the comparisons below still work; empty
            // strings are already filtered out separately.
            val introduction = drawer.introduction?.let { fh.q_2.T0(it).toString() } ?: ""
            // Extra text lines, skipping blanks and repeats of the intro or subtitle
            val textBodies = arrayListOf<String>().apply {
                fh.q_2.T0(drawer.summary).toString()
                    .takeIf { it.isNotEmpty() && it != introduction && it != bodyText }
                    ?.let(::add)
                // The reason line is checked against the list so far, so it is dropped when it
                // equals the summary added just before.
                drawer.reasonText?.let { fh.q_2.T0(it).toString() }
                    ?.takeIf { it.isNotEmpty() && !contains(it) && it != introduction }
                    ?.let(::add)
            }
            textBodies.forEach { text ->
                w.e_2.S(e, null, z0.a_2(true, -254387658, LoginTextLambda(text, 2)), 3)
            }
            // The poem already shown as the main card is removed from the picks; if nothing
            // remains, neither the header nor the row is emitted.
            val picks = drawer.picks.filterNot { it.poem.id == area?.id }
            if (picks.isNotEmpty()) {
                w.e_2.S(e, null, ComposableSingletons2.picksHeader, 3)
                e.T(
                    picks.size,
                    k1_2(HorizontalPagerContent(17), 16, picks),
                    y0_2(8, picks),
                    z0.a_2(true, -1091073711, GraphItemContent(picks, picks, onRefresh, 7))
                )
            }

            // The featured-poet block is shown only when that call returns non-null on the
            // featuredPoets list.
            yd.n_2.E0(loadState.featuredPoets)?.let { todayPoet ->
                val nearbyPoets = yd.n_2.z0(loadState.featuredPoets).map { it.poet }
                w.e_2.S(
                    e,
                    null,
                    z0.a_2(
                        true,
                        -264723005,
                        PoetryScreenLambda(todayPoet, nearbyPoets, onItemClick, 16)
                    ),
                    3
                )
            }

        } else {

            // Without a header, the main poem card comes first, then the loading or empty state.
            area?.let { current ->
                w.e_2.S(
                    e,
                    null,
                    z0.a_2(true, 1252040256, DateItemContent(1, onRefresh, itemContent, filters, current)),
                    3
                )
            }

            val isThemeLoading = loadState.isThemeLoading
            val featuredPoets = loadState.featuredPoets
            // Both the screen's loading flag and the state's loading flag must be false before the
            // empty content may show.
            val hasNoTheme = !loadState.isLoading && !isLoading

            // The loading indicator wins over the empty state; when both loading flags are set,
            // neither branch draws anything.
            when {
                isThemeLoading -> {
                    w.e_2.S(e, null, ComposableSingletons2.loadingIndicator, 3)
                }

                hasNoTheme -> {
                    w.e_2.S(
                        e,
                        null,
                        z0.a_2(true, -599223712, ThemeEmptyContent(loadState, 22, emptyContent)),
                        3
                    )
                }
            }

            if (featuredPoets.isNotEmpty()) {
                w.e_2.S(e, null, z0.a_2(true, -1473088824, ComposeScreens(5, loadState)), 3)

                e.T(
                    featuredPoets.size,
                    k1_2(DispatchFunction(27), 14, featuredPoets),
                    b1.a_2(17, featuredPoets),
                    z0.a_2(true, -632812321, GraphItemContent(onItemClick, onRefresh, featuredPoets))
                )
            }

            // Items with a null poem are skipped, as is the poem already shown as the main card.
            val picks = filters?.items.orEmpty().filter {
                val poem = it.poem
                poem != null && poem.id != area?.id
            }
            if (picks.isNotEmpty()) {
                w.e_2.S(e, null, ComposableSingletons2.poemsHeader, 3)
                e.T(
                    picks.size,
                    k1_2(DispatchFunction(28), 15, picks),
                    y0_2(7, picks),
                    z0.a_2(true, -632812321, GraphItemContent(picks, itemContent, onRefresh, 6))
                )
            }

            // The footer appears only when all three loading flags are false, so it never sits
            // under a loading indicator.
            if (!loadState.isLoading && !loadState.isThemeLoading && !isLoading) {
                w.e_2.S(e, null, z0.a_2(true, 1203895686, SectionContent(6, footer)), 3)
            }
        }
    }
}
