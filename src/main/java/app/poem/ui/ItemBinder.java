/*
 * Captures a card style, a selection flag, a flow provider, a palette, poem lines, a title and a
 * modifier, and redraws one themed poem card through drawThemedPoem each time it is invoked with a
 * composer.
 */
package app.poem.ui;

import java.util.List;

public final class ItemBinder implements functions.Function2 {
    public final PhotoPoemCardStyle style;
    public final boolean selected;
    public final providers.FlowProvider flowProvider;
    public final paint.Palette palette;
    public final List lines;
    public final String title;
    public final layout.Modifier2 modifier;

    public ItemBinder(PhotoPoemCardStyle photoPoemCardStyle, boolean selected, providers.FlowProvider flowProvider, paint.Palette palette, List lines, String title, layout.Modifier2 modifier, int changed) {
        this.style = photoPoemCardStyle;
        this.selected = selected;
        this.flowProvider = flowProvider;
        this.palette = palette;
        this.lines = lines;
        this.title = title;
        this.modifier = modifier;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming integer is only checked to be a non-null Integer; its value does not reach
        // the flags, which come from the constant 1.
        int flags = runtime.ComposerKt.updateChangedFlags(1);
        PoemComposables.drawThemedPoem(this.style, this.selected, this.flowProvider, this.palette, this.lines, this.title, this.modifier, composer, flags);
        return base.Unit.INSTANCE;
    }
}
