/*
 * Draws the top app bar for two screens through one two-argument callable. Kind 0 builds a
 * poet-detail bar titled with the poet's name, with a back action and content made from
 * PoetryScreenLambda. Kind 1 switches on a visibility state between a search field and a plain
 * title bar. In the search-field case it also keeps two callbacks across passes so that they are
 * rebuilt only when their inputs change. Both kinds first check the low two bits of changed.
 */
package app.author;

import android.content.Context;

import a3.MethodReference;
import app.poem.PoetryScreenLambda;
import app.poem.ui.PoetryComposable;
import app.poetry.model.Poet;
import app.poetry2.PoemViewModel;
import app.poetry2.UiState;
import app.poetry2.VisibilityToggleLambda;
import me.Function0;
import me.Function1;
import me.Function2;
import r0.b2_2;
import r0.o_2;
import r0.t0_2;
import xd.Unit;

public final class SearchLambda implements Function2 {
    public final int kind;
    public final Object handler;
    public final b2_2 state;
    public final Object host;
    public final ii.t_2 appBarStyle;
    public final Object argument;

    /**
     * The search-bar constructor sets kind to 1. It puts the view model in handler, the visibility
     * state in state, the focus requester in host and the UI state in argument.
     */
    public SearchLambda(PoemViewModel viewModel, t0_2 searchVisible, i1.n_2 focusRequester, ii.t_2 appBarStyle, t0_2 uiState) {
        this.kind = 1;
        this.handler = viewModel;
        this.state = searchVisible;
        this.host = focusRequester;
        this.appBarStyle = appBarStyle;
        this.argument = uiState;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (kind) {
            case 0:
                {
                    o_2 composer = (o_2) composerObject;
                    // When changed has 2 in its low two bits, as with 2 or 6, and composer.B() is
                    // true, only composer.O() runs. A value of 3 or 0 always draws.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        b2_2 detailState = this.state;
                        Poet poet = ((PoetDetailState) detailState.getValue()).poet;
                        String title;
                        // A null poet or a null name both give an empty title, so a detail state
                        // that has not loaded yet still draws a bar.
                        if (poet == null || (title = poet.name) == null) {
                            title = "";
                        }
                        // The content lambda is built from the same detail state, the Context in
                        // host and the poet id in argument, with kind 4.
                        l0.d_2.j(title, null, null, (Function0) this.handler, null,
                                z0.f_2.c(1873037926, new PoetryScreenLambda(detailState, (Context) this.host, (String) argument, 4), composer), appBarStyle, 0L, 0L, 0L,
                                0L, composer, 196608, 0, 1942);
                    }
                    return Unit.a;
                }
            default:
                {
                    o_2 composer = (o_2) composerObject;
                    int changedBits = ((Number) changed).intValue();
                    PoemViewModel viewModel = (PoemViewModel) this.handler;
                    t0_2 searchVisible = (t0_2) this.state;
                    if ((changedBits & 3) == 2 && composer.B()) {
                        composer.O();
                    } else if ((Boolean) searchVisible.getValue()) {
                        // Search field while searching, otherwise the plain title bar.
                        composer.U(-1280327755);
                        // The query is read fresh from the UI state on every pass through this
                        // branch.
                        String query = ((UiState) ((t0_2) argument).getValue()).query;
                        composer.U(374344438);
                        boolean viewModelChanged = composer.h(viewModel);
                        Object onQueryChange = composer.K();
                        r0.o0_2 empty = r0.l_2.a;
                        // A new method reference to viewModel.onQueryChange is built only when
                        // composer.h(viewModel) is true or composer.K() returns r0.l_2.a.
                        // Otherwise the object K returned is reused.
                        if (viewModelChanged || onQueryChange == empty) {
                            MethodReference reference = new MethodReference(1, viewModel, PoemViewModel.class, "onQueryChange",
                                    "onQueryChange(Ljava/lang/String;)V", 0, 19);
                            composer.e0(reference);
                            onQueryChange = reference;
                        }
                        te.g_2 queryFunction = (te.g_2) onQueryChange;
                        composer.p(false);
                        Function1 onQueryChangeFn = (Function1) queryFunction;
                        composer.U(374346223);
                        // Using the non-short-circuit | means both composer.f(searchVisible) and
                        // composer.h(viewModel) are called on every pass.
                        boolean inputsChanged = composer.f(searchVisible) | composer.h(viewModel);
                        Object onClose = composer.K();
                        if (inputsChanged || onClose == empty) {
                            // The close callback is built from the same view model and visibility
                            // state, with kind 1.
                            onClose = new VisibilityToggleLambda(viewModel, searchVisible, 1);
                            composer.e0(onClose);
                        }
                        Function0 onCloseFn = (Function0) onClose;
                        composer.p(false);
                        l0.d_2.o(query, onQueryChangeFn, onCloseFn, (i1.n_2) this.host, composer, 3072);
                        // This closes the composer.U(-1280327755) call opened at the start of the
                        // search-field branch. The two inner U calls are each closed by their own
                        // p(false).
                        composer.p(false);
                    } else {
                        composer.U(-1280046244);
                        // The plain bar has no back action. Its content is a PoetryComposable over
                        // the visibility state with kind 9, and the bar is bracketed by
                        // U(-1280046244) and the p(false) below.
                        l0.d_2.j("\u641c\u7d22", null, null, null, null, z0.f_2.c(1165686024, new PoetryComposable(searchVisible, 9), composer), appBarStyle,
                                0L, 0L, 0L, 0L, composer, 196614, 0, 1942);
                        composer.p(false);
                    }
                    return Unit.a;
                }
        }
    }

    /**
     * The detail-bar constructor sets kind to 0. It reuses handler for the back action, state for
     * the detail state, host for the Context and argument for the poet id.
     */
    public SearchLambda(Function0 onBack, ii.t_2 appBarStyle, t0_2 detailState, Context context, String poetId) {
        this.kind = 0;
        this.handler = onBack;
        this.appBarStyle = appBarStyle;
        this.state = detailState;
        this.host = context;
        this.argument = poetId;
    }
}
