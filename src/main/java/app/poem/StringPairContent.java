/*
 * Renders a title and subtitle with a Modifier2. Kind 0 uses SessionComposables.TitleSubtitleText
 * and any other kind uses RowComponents.TitleSubtitleRow. Both receive identical arguments and
 * fixed changed flags, and invoke returns Unit.
 */
package app.poem;

import androidx.compose.foundation2.SessionComposables;
import functions.Function2;
import lang.Unit;
import platformcompat.RowComponents;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier2;

public final class StringPairContent implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Modifier2 icon;

    /**
     * The caller picks the kind with the last argument: 0 gives the text layout and any other
     * value gives the row layout.
     */
    public StringPairContent(String str, String str2, Modifier2 Start, int i, int i2) {
        this.kind = i2;
        this.title = str;
        this.subtitle = str2;
        this.icon = Start;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer and the flags are read before the switch because both branches use them in
        // the same way.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                // Flags 49 are the same for both branches, so switching kind changes only which
                // composable draws.
                SessionComposables.TitleSubtitleText(this.title, this.subtitle, this.icon, composer, ComposerKt.updateChangedFlags(49));
                break;
            default:
                RowComponents.TitleSubtitleRow(this.title, this.subtitle, this.icon, composer, ComposerKt.updateChangedFlags(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
