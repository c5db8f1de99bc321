/*
 * Adapts two composables to a Composer callback, using two booleans, an object slot, a
 * ContentBuilder and a Callback. Kind 0, set by the Poem constructor, renders
 * SessionComposables.PoemSection. Kind 1, set by the String constructor, renders
 * ApiKeyScreenKt.ApiKeyScreen with the same two booleans and the String. Each branch passes fixed
 * changed flags and returns Unit.
 */
package app.poem;

import androidx.compose.foundation2.SessionComposables;
import app.poetry.model.Poem;
import app.ui3.ApiKeyScreenKt;
import functions.Callback;
import functions.ContentBuilder;
import functions.Function2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;

public final class ToggleContent implements Function2 {
    public final int kind;
    /**
     * Holds a Poem for kind 0 and a String for kind 1; each branch casts it to match.
     */
    public final Object currentTab;
    public final boolean checked;
    public final boolean isLoading;
    public final ContentBuilder onChange;
    public final Callback callback;

    public ToggleContent(Poem poem, boolean z, boolean z2, ContentBuilder contentBuilder, Callback callback, int i) {
        this.kind = 0;
        this.currentTab = poem;
        this.checked = z;
        this.isLoading = z2;
        this.onChange = contentBuilder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the two constructors set kind, so the default branch runs exactly for kind 1.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // PoemSection takes the ContentBuilder before the Callback, while ApiKeyScreen
                // below takes them in the opposite order.
                SessionComposables.PoemSection((Poem) this.currentTab, this.checked, this.isLoading, this.onChange, this.callback, composer, ComposerKt.updateChangedFlags(24577));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ApiKeyScreenKt.ApiKeyScreen(this.checked, this.isLoading, (String) this.currentTab, this.callback, this.onChange, composer2, ComposerKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1. Its parameters follow ApiKeyScreen's argument order.
     */
    public ToggleContent(boolean z, boolean z2, String str, Callback callback, ContentBuilder contentBuilder, int i) {
        this.kind = 1;
        this.checked = z;
        this.isLoading = z2;
        this.currentTab = str;
        this.callback = callback;
        this.onChange = contentBuilder;
    }
}
