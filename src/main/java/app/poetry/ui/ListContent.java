package app.poetry.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.poem.ui2.PoemScreensKt;
import app.poetry.ui3.PoetryUtils;
import app.ui6.PoemComposables;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose content lambda that renders items through one of three list composables chosen by kind.
 * Kind 0 uses PoemTagList, kind 1 uses TagRow, and any other kind uses chipGroup. The changed
 * argument is unboxed, but each child receives updateChangedFlags(1) instead of the caller's
 * value.
 */
public final class ListContent implements Function2 {
    public final int kind;
    public final List items;

    /**
     * The leading int is ignored; kind and items are stored as given.
     */
    public ListContent(int unused, int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // The child's changed flags come from the fixed constant 1 passed through
                // updateChangedFlags, not from the caller's changed value.
                int tagListFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PoemComposables.PoemTagList(this.items, composer, tagListFlags);
                break;
            case 1:
                int tagRowFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PoetryUtils.TagRow(this.items, composer, tagRowFlags);
                break;
            default:
                int chipFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PoemScreensKt.chipGroup(this.items, composer, chipFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
