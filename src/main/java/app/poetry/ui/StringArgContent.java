package app.poetry.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.poem.ui2.PoemScreensKt;
import app.ui6.PoemComposables;
import badge.BadgeComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import misc.MiscComposables;
import platformcompat.RowComponents;

/**
 * Passes two strings to one of five composables chosen by kind. Kind 0 uses TitledSection, 1 uses
 * Item, 2 uses Notice, 3 uses Badge, and any other kind uses labelValue. The caller's changed
 * value is unboxed but not passed on; each target instead gets a fixed constant run through
 * updateChangedFlags.
 */
public final class StringArgContent implements Function2 {
    public final String first;
    public final int kind;
    public final String second;

    /**
     * The leading int is ignored; first and second reach the child in that order.
     */
    public StringArgContent(int unused, int kind, String first, String second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // Function2
    public final Object invoke(Object composerArg, Object changed) {
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                // Each target has its own constant: 7 for TitledSection and labelValue, 55 for
                // Item and Notice, and 1 for Badge.
                int sectionFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                PoemComposables.TitledSection(this.first, this.second, composer, sectionFlags);
                break;
            case 1:
                int itemFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                RowComponents.Item(this.first, this.second, composer, itemFlags);
                break;
            case 2:
                int noticeFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                MiscComposables.Notice(this.first, this.second, composer, noticeFlags);
                break;
            case 3:
                int badgeFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                BadgeComposables.Badge(this.first, this.second, composer, badgeFlags);
                break;
            // Covers kind 4 and any other value not matched above.
            default:
                int labelFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                PoemScreensKt.labelValue(this.first, this.second, composer, labelFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
