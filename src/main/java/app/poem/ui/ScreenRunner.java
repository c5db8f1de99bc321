/*
 * Captures a form state, a label, checked and enabled flags, a click callback and a modifier, and
 * replays them into n1_2.a with the current composer each time it is invoked.
 */
package app.poem.ui;

public final class ScreenRunner implements functions.Function2 {
    public final forms.FormState formState;
    public final String label;
    public final boolean checked;
    public final boolean enabled;
    public final functions.Callback onClick;
    public final layout.Modifier2 modifier;
    public final int changed;

    public ScreenRunner(forms.FormState formState, String label, boolean checked, boolean enabled, functions.Callback onClick, layout.Modifier2 modifier, int changed) {
        this.formState = formState;
        this.label = label;
        this.checked = checked;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // The captured changed value has its low bit forced on before conversion; for example, 4
        // becomes 5 and 5 stays 5.
        int flags = runtime.ComposerKt.updateChangedFlags(this.changed | 1);
        com.google.crypto.tink.shaded.protobuf.n1_2.a(this.formState, this.label, this.checked, this.enabled, this.onClick, this.modifier, composer, flags);
        return base.Unit.INSTANCE;
    }
}
