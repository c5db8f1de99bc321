/*
 * Captures the full state of the photo picker and redraws it by forwarding everything to
 * drawPhotoPicker when invoked with a composer. That state is its loading and saving flags, title,
 * content, photo list, style map, grid flag, a selection builder and three callbacks.
 */
package app.poem.ui;

import java.util.List;
import java.util.Map;

public final class FormSubmitter implements functions.Function2 {
    public final providers.FlowProvider flowProvider;
    public final boolean loading;
    public final String title;
    public final String content;
    public final List photos;
    public final Map styles;
    public final boolean showGrid;
    public final boolean saving;
    public final functions.ContentBuilder onSelect;
    public final functions.Callback onPick;
    public final functions.Callback onSave;
    public final functions.Callback onDismiss;

    public FormSubmitter(providers.FlowProvider flowProvider, boolean loading, String title, String content, List photos, Map styles, boolean showGrid, boolean saving, functions.ContentBuilder onSelect, functions.Callback onPick, functions.Callback onSave, functions.Callback onDismiss, int changed) {
        this.flowProvider = flowProvider;
        this.loading = loading;
        this.title = title;
        this.content = content;
        this.photos = photos;
        this.styles = styles;
        this.showGrid = showGrid;
        this.saving = saving;
        this.onSelect = onSelect;
        this.onPick = onPick;
        this.onSave = onSave;
        this.onDismiss = onDismiss;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fields are passed in the same order the constructor took them, so a change to the
        // picker's parameter order must be made in both this call and the constructor.
        runtime.Composer composer = (runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags handed on come from the constant 1 whatever integer arrives as the second
        // argument; that argument is only checked to be a non-null Integer.
        int flags = runtime.ComposerKt.updateChangedFlags(1);
        PoemComposables.drawPhotoPicker(this.flowProvider, this.loading, this.title, this.content, this.photos, this.styles, this.showGrid, this.saving, this.onSelect, this.onPick, this.onSave, this.onDismiss, composer, flags);
        return base.Unit.INSTANCE;
    }
}
