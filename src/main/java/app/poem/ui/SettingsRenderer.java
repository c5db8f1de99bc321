/*
 * Captures a visibility flag, confirm and dismiss callbacks, an option list with the selected
 * index, a selection builder and a modifier. It forwards all of them to n1_2.m when invoked with a
 * composer.
 */
package app.poem.ui;

import java.util.List;

public final class SettingsRenderer implements functions.Function2 {
    public final boolean visible;
    public final functions.Callback onConfirm;
    public final functions.Callback onDismiss;
    public final List options;
    public final int selected;
    public final functions.ContentBuilder onSelect;
    public final layout.Modifier2 modifier;

    public SettingsRenderer(boolean visible, functions.Callback onConfirm, functions.Callback onDismiss, List options, int selected, functions.ContentBuilder onSelect, layout.Modifier2 modifier, int changed) {
        this.visible = visible;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.options = options;
        this.selected = selected;
        this.onSelect = onSelect;
        this.modifier = modifier;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The flags come from a fixed constant rather than from any stored value, so every
        // invocation passes the same flags, whatever integer arrives as the second argument.
        int flags = runtime.ComposerKt.updateChangedFlags(1769473);
        com.google.crypto.tink.shaded.protobuf.n1_2.m(this.visible, this.onConfirm, this.onDismiss, this.options, this.selected, this.onSelect, this.modifier, composer, flags);
        return base.Unit.INSTANCE;
    }
}
