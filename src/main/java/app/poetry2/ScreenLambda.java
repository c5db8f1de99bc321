/*
 * Holds every argument of SearchComponents.showSearchScreen and replays them in one call whenever
 * it is invoked with a composer. It passes the fixed 7 through r0.d_2.X instead of anything
 * derived from p2.
 */
package app.poetry2;

import java.util.List;

public final class ScreenLambda implements me.n_2 {
    /**
     * Passed first and unchanged; no field is read or changed here except to forward it.
     */
    public final boolean enabled;
    public final List sections;
    public final List recentSearches;
    public final List hotPoems;
    public final List authors;
    public final me.k_2 topBar;
    public final me.k_2 bottomBar;
    public final me.a_2 onSearch;
    public final me.n_2 onSection;
    public final me.k_2 sectionHeader;
    public final me.k_2 emptyState;
    public final me.k_2 footer;
    public final me.a_2 onItemClick;
    public final me.a_2 onBack;


    /**
     * Last in both the constructor and the forwarded call, just before the composer and flags.
     */
    public final d1.q_2 modifier;

    public ScreenLambda(
            boolean enabled,
            List sections,
            List recentSearches,
            List hotPoems,
            List authors,
            me.k_2 topBar,
            me.k_2 bottomBar,
            me.a_2 onSearch,
            me.n_2 onSection,
            me.k_2 sectionHeader,
            me.k_2 emptyState,
            me.k_2 footer,
            me.a_2 onItemClick,
            me.a_2 onBack,
            d1.q_2 modifier,
            int unusedFlag
    ) {
        this.enabled = enabled;
        this.sections = sections;
        this.recentSearches = recentSearches;
        this.hotPoems = hotPoems;
        this.authors = authors;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.onSearch = onSearch;
        this.onSection = onSection;
        this.sectionHeader = sectionHeader;
        this.emptyState = emptyState;
        this.footer = footer;
        this.onItemClick = onItemClick;
        this.onBack = onBack;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        r0.o_2 composer = (r0.o_2) p1;

        ((Integer) p2).getClass();
        int i = r0.d_2.X(7);

        // Five fields share the type me.k_2, three share me.a_2 and four are Lists, so the
        // compiler would accept two of them swapped. The order here must follow showSearchScreen's
        // parameter order.
        SearchComponents.showSearchScreen(
                this.enabled,
                this.sections,
                this.recentSearches,
                this.hotPoems,
                this.authors,
                this.topBar,
                this.bottomBar,
                this.onSearch,
                this.onSection,
                this.sectionHeader,
                this.emptyState,
                this.footer,
                this.onItemClick,
                this.onBack,
                this.modifier,
                composer,
                i
        );
        return xd.a0_2.a;
    }
}
