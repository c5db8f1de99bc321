/*
 * Holds the arguments of one of two poem list calls and replays that call with a composer. Type 1
 * draws the full poem list screen from a title, four callbacks, a search builder and a list view
 * model. Type 0 draws a poem section from a poem list, a selected list, a selection builder and
 * four callbacks. The callbacks onOpen, onSelect, onRefresh and onClose have named fields shared
 * by both types, while first, second and third hold branch-specific values.
 */
package app.poem.ui;

import java.util.List;

public final class ListMerger implements functions.Function2 {
    public final int type;
    public final Object first;
    public final functions.Callback onOpen;
    public final functions.ContentBuilder onSelect;
    public final functions.Callback onRefresh;
    /**
     * The shared slots hold the title, the search builder and the list view model for type 1, and
     * the poem list, the selected list and the done callback for type 0.
     */
    public final Object second;
    public final functions.Callback onClose;
    public final Object third;

    public ListMerger(String title, functions.Callback onOpen, functions.ContentBuilder onSelect, functions.Callback onRefresh, functions.ContentBuilder onSearch, functions.Callback onClose, app.author.PoemListViewModel poemListViewModel, int changed) {
        this.type = 1;
        this.first = title;
        this.onOpen = onOpen;
        this.onSelect = onSelect;
        this.onRefresh = onRefresh;
        this.second = onSearch;
        this.onClose = onClose;
        this.third = poemListViewModel;
    }

    /**
     * Here onSelect comes before onOpen, while the type 1 constructor takes onOpen first; both
     * store into the same named fields.
     */
    public ListMerger(List poems, List selected, functions.ContentBuilder onSelect, functions.Callback onOpen, functions.Callback onRefresh, functions.Callback onClose, functions.Callback onDone, int changed) {
        this.type = 0;
        this.first = poems;
        this.second = selected;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.onRefresh = onRefresh;
        this.onClose = onClose;
        this.third = onDone;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch's casts must match what its constructor stored; a type 1 instance read as
        // type 0 would throw ClassCastException on the title.
        switch (this.type) {
            case 0:
                {
                    List list = (List) this.first;
                    List list2 = (List) this.second;
                    functions.Callback onDone = (functions.Callback) this.third;
                    runtime.Composer composer = (runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // This branch passes a larger fixed flag constant to the conversion, while the
                    // list screen branch passes 1.
                    int flags = runtime.ComposerKt.updateChangedFlags(1572865);
                    PoemComposables.drawPoemSection(list, list2, this.onSelect, this.onOpen, this.onRefresh, this.onClose, onDone, composer, flags);
                    break;
                }

            default:
                {
                    String title = (String) this.first;
                    functions.ContentBuilder onSearch = (functions.ContentBuilder) this.second;
                    app.author.PoemListViewModel poemListViewModel = (app.author.PoemListViewModel) this.third;
                    runtime.Composer composer = (runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = runtime.ComposerKt.updateChangedFlags(1);
                    listscreen.PoemListScreenKt.PoemListScreen(title, this.onOpen, this.onSelect, this.onRefresh, onSearch, this.onClose, poemListViewModel, composer, flags);
                    break;
                }
        }
        return base.Unit.INSTANCE;
    }
}
