package app.home

import app.nav.BottomNavigation
import app.poetry.model.HomeIssue
import app.poetry.model.HomeTodayTheme
import app.poetry.model.Poem

class PullRefreshContent(
    val padding: Float,
    val header: HomeTodayTheme?,
    val area: Poem?,
    val filters: HomeIssue?,
    val itemContent: (Any?, Any?, Any?) -> Unit,
    val onRefresh: (Any?) -> Unit,
    val loadState: UiState2,
    val onSelect: (Any?) -> Unit,
    val isLoading: Boolean,
    val emptyContent: () -> Unit,
    val footer: () -> Unit,
) : (androidx.compose.foundation.layout.b_2, r0.o_2, Int) -> Unit {
    override fun invoke(boxScope: androidx.compose.foundation.layout.b_2, composer: r0.o_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            // Bottom padding reserves room for the bottom bar, and the top uses the given padding.
            val bottomPadding = BottomNavigation.bottomBarPadding(0.0f, composer, 1)
            val modifier = androidx.compose.foundation.layout.c_2.c
            val contentPadding = androidx.compose.foundation.layout.a_2.c(0.0f, padding, 0.0f, bottomPadding, 5)
            composer.U(1538377885)
            // Rebuild the list content only when one of its inputs changed
            val invalid = composer.h(header) or composer.h(area) or composer.h(filters) or
                    composer.f(itemContent) or composer.f(onRefresh) or composer.h(loadState) or
                    composer.f(onSelect) or composer.g(isLoading) or composer.f(emptyContent) or
                    composer.f(footer)
            var content = composer.K()
            // The sentinel check covers the first composition, when nothing has been stored yet.
            if (invalid || content === r0.l_2.a) {
                val lambda = LazyColumnContent(
                    header,
                    area,
                    loadState,
                    isLoading,
                    filters,
                    itemContent,
                    onRefresh,
                    onSelect,
                    emptyContent,
                    footer
                )
                composer.e0(lambda)
                content = lambda
            }
            composer.p(false)
            l0.d_2.h(
                modifier,
                null,
                contentPadding,
                null,
                null,
                null,
                false,
                content as (w.e_2) -> Unit,
                composer,
                6,
                250
            )
        }
    }
}
