package app.poetry.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.UiComponents;
import app.ui6.PoemComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import misc.MiscComposables;

/**
 * Renders a title with a click callback through one of three composables chosen by kind. Kind 0
 * uses SectionTitle, kind 1 uses ActionButton, and any other kind uses Banner. onClick is passed
 * through uncalled, so the child decides when it fires.
 */
public final class SwitchContent implements Function2 {
    public final int kind;
    public final String title;
    public final Function0 onClick;

    /**
     * The third int is ignored; this constructor takes title, onClick, unused, kind, which differs
     * from the argument order of the sibling content classes.
     */
    public SwitchContent(String title, Function0 onClick, int unused, int kind) {
        this.kind = kind;
        this.title = title;
        this.onClick = onClick;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                int sectionFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                UiComponents.SectionTitle(this.title, this.onClick, composer, sectionFlags);
                break;
            case 1:
                int buttonFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PoemComposables.ActionButton(this.title, this.onClick, composer, buttonFlags);
                break;
            default:
                // Banner gets the constant 7, while the other two targets get 1.
                int bannerFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                MiscComposables.Banner(this.title, this.onClick, composer, bannerFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
