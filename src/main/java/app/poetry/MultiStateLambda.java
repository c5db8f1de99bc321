/*
 * Renders one of two composables from captured data: a list of items through
 * PoemScreens.fadingLines, or a title through ApiKeyScreenKt.StyledText. The constructor picks the
 * variant, and data holds the matching List or String.
 */
package app.poetry;

import app.ui3.ApiKeyScreenKt;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerKt;
import lang.Unit;

import java.util.List;

public final class MultiStateLambda implements Function2 {
    public final int variant;
    public final Object data;
    public final long timeA;
    public final long timeB;
    public final int flagsA;
    public final int flagsB;

    public MultiStateLambda(List items, int flagsA, long timeA, long timeB, int flagsB) {
        this.variant = 0;
        this.data = items;
        this.timeA = timeA;
        this.timeB = timeB;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        // The cast of data depends on variant, so a variant-0 object must hold a List and a
        // variant-1 object a String.
        switch (variant) {
            case 0:
                List items = (List) data;
                Composer composer = (Composer) firstArg;
                ((Number) secondArg).intValue();
                // In this branch flagsB feeds updateChangedFlags and flagsA goes to the callee
                // unchanged; the other branch swaps these roles.
                int changed = ComposerKt.updateChangedFlags(flagsB | 1);
                PoemScreens.fadingLines(items, flagsA, timeA, timeB, composer, changed);
                break;
            default:
                String title = (String) data;
                Composer composer1 = (Composer) firstArg;
                ((Number) secondArg).intValue();
                int changed1 = ComposerKt.updateChangedFlags(flagsA | 1);
                // flagsB, taken from the last constructor argument, is passed raw after the
                // changed flags.
                ApiKeyScreenKt.StyledText(title, timeA, timeB, composer1, changed1, flagsB);
                break;
        }
        return Unit.INSTANCE;
    }

    public MultiStateLambda(String title, long textColor, long seedColor, int clearPrimary, int clearSecondary) {
        this.variant = 1;
        this.data = title;
        this.timeA = textColor;
        this.timeB = seedColor;
        this.flagsA = clearPrimary;
        this.flagsB = clearSecondary;
    }
}
