/*
 * Adapts three screen composables to a two-argument Composer callback. Each constructor fixes kind
 * and stores a label, a Callback and four more objects. invoke casts those objects back to the
 * types its branch needs. The slots change meaning with kind: viewModel1 holds a ContentBuilder
 * for kinds 0 and 1 but a String for kind 2, and navigationBar holds a view model or a Modifier2.
 * Every branch passes fixed changed flags and returns Unit.
 */
package app.poem;

import androidx.compose.foundation2.SessionComposables;
import app.poetry.ui3.GenerationScreens;
import app.poetry3.PoetryViewModel;
import dynasty.Dynasty;
import dynastyview.DynastyComposables;
import functions.Callback;
import functions.ContentBuilder;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier2;

public final class NavigationContent implements Function2 {
    public final int kind;
    public final String label;
    /**
     * Its type varies by kind, and so do those of the next three fields; the constructor for each
     * kind shows what goes where.
     */
    public final Object viewModel1;
    public final Object dynasty;
    public final Object history;
    public final Object navigationBar;
    public final Callback historyDao;

    /**
     * Sets kind 2 for DynastyCard. The second and third strings go into viewModel1 and dynasty,
     * the Dynasty into history, and the Modifier2 into navigationBar.
     */
    public NavigationContent(String str, String str2, String str3, Dynasty dynasty, Modifier2 centeredRow, Callback viewModel, int i) {
        this.kind = 2;
        this.label = str;
        this.viewModel1 = str2;
        this.dynasty = str3;
        this.history = dynasty;
        this.navigationBar = centeredRow;
        this.historyDao = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0, 1 and 2 are the only values the constructors set.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reads three ContentBuilders from viewModel1, dynasty and history in that order,
                // matching where the kind-0 constructor puts them.
                SessionComposables.LibraryActions(this.label, this.historyDao, (ContentBuilder) this.viewModel1, (ContentBuilder) this.dynasty, (ContentBuilder) this.history, (LibraryViewModel) this.navigationBar, composer, ComposerKt.updateChangedFlags(1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reads history before dynasty because the kind-1 constructor stores the String
                // text in history and a ContentBuilder in dynasty.
                GenerationScreens.TextGeneration(this.label, this.historyDao, (ContentBuilder) this.viewModel1, (String) this.history, (ContentBuilder) this.dynasty, (PoetryViewModel) this.navigationBar, composer2, ComposerKt.updateChangedFlags(1));
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reached for kind 2. The casts here undo the String, Dynasty and Modifier2
                // storage done by the first constructor.
                DynastyComposables.DynastyCard(this.label, (String) this.viewModel1, (String) this.dynasty, (Dynasty) this.history, (Modifier2) this.navigationBar, this.historyDao, composer3, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1. text goes into history and favoritesNavigation into dynasty, the reverse of
     * their parameter order.
     */
    public NavigationContent(String str, Callback onNavigateDynasty, ContentBuilder onNavigateEntry, String text, ContentBuilder favoritesNavigation, PoetryViewModel popViewModel, int i) {
        this.kind = 1;
        this.label = str;
        this.historyDao = onNavigateDynasty;
        this.viewModel1 = onNavigateEntry;
        this.history = text;
        this.dynasty = favoritesNavigation;
        this.navigationBar = popViewModel;
    }

    /**
     * Sets kind 0. The three ContentBuilders fill viewModel1, dynasty and history in parameter
     * order.
     */
    public NavigationContent(String str, Callback viewModelProvider, ContentBuilder onNavigateToDetail, ContentBuilder onNavigateMain, ContentBuilder onNavigateReading, LibraryViewModel libraryViewModel, int i) {
        this.kind = 0;
        this.label = str;
        this.historyDao = viewModelProvider;
        this.viewModel1 = onNavigateToDetail;
        this.dynasty = onNavigateMain;
        this.history = onNavigateReading;
        this.navigationBar = libraryViewModel;
    }
}
