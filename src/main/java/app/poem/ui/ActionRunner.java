/*
 * Holds the arguments of one of two screen calls and replays that call when invoked with a
 * composer and an integer. The type field is fixed by whichever constructor was used, and it picks
 * the branch. Type 0 draws the poster screen from a title, content, author and two view models.
 * Type 1 draws the poem detail screen from a period kind, a content builder, a callback and a
 * detail view model. The shared slots first, second, third and viewModel hold different types per
 * branch, so invoke casts them back to what that constructor stored.
 */
package app.poem.ui;

public final class ActionRunner implements functions.Function2 {
    public final int type;
    public final String title;
    /**
     * The generic slots first, second and third hold the content, the author and the creation view
     * model for type 0, and the period kind, the content builder and the extra callback for type
     * 1.
     */
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final functions.Callback onBack;
    public final functions.Callback onShare;
    public final Object third;
    public final androidx.lifecycle.v0_2 viewModel;

    public ActionRunner(String title, String content, String author, boolean enabled, functions.Callback onBack, functions.Callback onShare, poem.creation.CreationViewModel creationViewModel, PhotoMatchViewModel photoMatchViewModel, int changed) {
        this.type = 0;
        this.title = title;
        this.first = content;
        this.second = author;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onShare = onShare;
        this.third = creationViewModel;
        this.viewModel = photoMatchViewModel;
    }

    public ActionRunner(app.poetry.model.PeriodKind periodKind, String title, boolean enabled, functions.Callback onBack, functions.Callback onShare, functions.ContentBuilder contentBuilder, functions.Callback callback, detail.PoemDetailViewModel detailViewModel, int changed) {
        this.type = 1;
        this.first = periodKind;
        this.title = title;
        this.enabled = enabled;
        this.onBack = onBack;
        this.onShare = onShare;
        this.second = contentBuilder;
        this.third = callback;
        this.viewModel = detailViewModel;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Any type other than 0 falls to the detail branch, and only the two constructors set
        // type, so in practice that means 1.
        switch (this.type) {
            case 0:
                {
                    String content = (String) this.first;
                    String author = (String) this.second;
                    poem.creation.CreationViewModel creationViewModel = (poem.creation.CreationViewModel) this.third;
                    PhotoMatchViewModel photoMatchViewModel = (PhotoMatchViewModel) this.viewModel;
                    runtime.Composer composer = (runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // The integer argument is only cast and checked for null, so a null or
                    // non-Integer second argument throws. The flags handed on come from the
                    // constant 1.
                    int flags = runtime.ComposerKt.updateChangedFlags(1);
                    PoemComposables.drawPosterScreen(this.title, content, author, this.enabled, this.onBack, this.onShare, creationViewModel, photoMatchViewModel, composer, flags);
                    break;
                }

            default:
                {
                    // These casts match only what the second constructor stored; reading a type 0
                    // instance here would throw ClassCastException on the content string.
                    app.poetry.model.PeriodKind periodKind = (app.poetry.model.PeriodKind) this.first;
                    functions.ContentBuilder contentBuilder = (functions.ContentBuilder) this.second;
                    functions.Callback callback = (functions.Callback) this.third;
                    detail.PoemDetailViewModel detailViewModel = (detail.PoemDetailViewModel) this.viewModel;
                    runtime.Composer composer = (runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    int flags = runtime.ComposerKt.updateChangedFlags(1);
                    app.ui6.PoemComposables.PoemDetailScreen(periodKind, this.title, this.enabled, this.onBack, this.onShare, contentBuilder, callback, detailViewModel, composer, flags);
                    break;
                }
        }
        // Returns the unit value whichever branch ran, so callers get no result from the drawn
        // screen.
        return base.Unit.INSTANCE;
    }
}
