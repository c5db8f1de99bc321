/*
 * Adapts three search screens to a two-argument composable call: each constructor fixes a kind and
 * packs its arguments into shared fields, and invoke unpacks them and forwards them to
 * PoetryUi.FilteredPoemsScreen, PoetryUiUtils.SearchContent or PoetryUiUtils.SearchScreen. Fields
 * are reused across kinds with different types, so second to fourth and state are declared loosely
 * and cast back in invoke. The incoming flags are not forwarded; each call gets a value r0.d_2.X
 * computes from a constant.
 */
package app.poetry2;

import app.home.HomeViewModel;
import app.poetry.ui3.PoetryUi;
import app.poetry.ui3.PoetryUiUtils;

public final class SearchScreenContent implements me.n_2 {
    public final int kind;
    public final Object first;
    public final me.k_2 onSelect;
    public final me.k_2 onEdit;
    public final me.k_2 onDelete;
    public final me.a_2 loader;
    public final xd.e_2 second;
    public final xd.e_2 third;
    public final xd.e_2 fourth;
    public final Object state;

    /**
     * Kind 0: first holds the StageFormState and state the modifier, and second to fourth hold
     * me.k_2 callbacks.
     */
    public SearchScreenContent(StageFormState poetryHandler, me.k_2 onSelect, me.k_2 onEdit, me.k_2 onDelete, me.a_2 loader, me.k_2 second, me.k_2 third, me.k_2 fourth, d1.q_2 modifier, int flags) {
        this.kind = 0;
        this.first = poetryHandler;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.loader = loader;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = modifier;
    }

    /**
     * Kind 2, although declared second: first to fourth are me.a_2 and state holds the
     * HomeViewModel; the loader comes before the three callbacks, the same order SearchScreen
     * takes them in.
     */
    public SearchScreenContent(me.a_2 loader, me.k_2 onSelect, me.k_2 onEdit, me.k_2 onDelete, me.a_2 first, me.a_2 second, me.a_2 third, me.a_2 fourth, HomeViewModel homeViewModel, int flags) {
        this.kind = 2;
        this.loader = loader;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.state = homeViewModel;
    }

    /**
     * Kind 1: the parameters arrive as first, third, second, fourth, the order invoke passes them
     * to SearchContent, with second a me.k_2 and fourth a me.n_2.
     */
    public SearchScreenContent(me.k_2 onSelect, me.k_2 onEdit, me.k_2 onDelete, me.a_2 loader, me.a_2 first, me.a_2 third, me.k_2 second, me.n_2 fourth, PoemViewModel poemViewModel, int flags) {
        this.kind = 1;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.loader = loader;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.state = poemViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts the fields back to the types its constructor stored; kind is final and
        // set only by the constructors, so the casts match.
        switch (kind) {
            case 0: {
                StageFormState poetryHandler = (StageFormState) this.first;
                me.k_2 onSelect = this.onSelect;
                me.k_2 onEdit = this.onEdit;
                me.k_2 onDelete = this.onDelete;
                me.a_2 loader = this.loader;
                me.k_2 second = (me.k_2) this.second;
                me.k_2 third = (me.k_2) this.third;
                me.k_2 fourth = (me.k_2) this.fourth;
                d1.q_2 modifier = (d1.q_2) this.state;

                r0.o_2 composer = (r0.o_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = r0.d_2.X(100663297);
                PoetryUi.FilteredPoemsScreen(poetryHandler, onSelect, onEdit, onDelete, loader, second, third, fourth, modifier, composer, changedFlags);
                return xd.a0_2.a;
            }
            case 1: {
                me.a_2 first = (me.a_2) this.first;
                me.a_2 third = (me.a_2) this.third;
                me.k_2 second = (me.k_2) this.second;
                me.n_2 fourth = (me.n_2) this.fourth;
                PoemViewModel poemViewModel = (PoemViewModel) this.state;
                r0.o_2 composer = (r0.o_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = r0.d_2.X(1);
                PoetryUiUtils.SearchContent(this.onSelect, this.onEdit, this.onDelete, this.loader, first, third, second, fourth, poemViewModel, composer, changedFlags);
                return xd.a0_2.a;
            }
            default: {
                me.a_2 first = (me.a_2) this.first;
                me.a_2 second = (me.a_2) this.second;
                me.a_2 third = (me.a_2) this.third;
                me.a_2 fourth = (me.a_2) this.fourth;
                HomeViewModel homeViewModel = (HomeViewModel) this.state;
                r0.o_2 composer = (r0.o_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = r0.d_2.X(1);
                PoetryUiUtils.SearchScreen(this.loader, this.onSelect, this.onEdit, this.onDelete, first, second, third, fourth, homeViewModel, composer, changedFlags);
                return xd.a0_2.a;
            }
        }
    }
}
