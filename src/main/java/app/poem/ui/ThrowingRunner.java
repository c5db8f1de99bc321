/*
 * Replays one of two small composable calls using a stored long value. Type 0 draws a divider from
 * the value and a modifier, and type 1 draws an icon badge from a form state and the value. The
 * shared target slot holds the modifier or the form state, and invoke casts it back according to
 * type.
 */
package app.poem.ui;

public final class ThrowingRunner implements functions.Function2 {
    public final int type;
    public final long value;
    public final Object target;
    public final int changed;

    public ThrowingRunner(long value, layout.Modifier2 modifier, int changed) {
        this.type = 0;
        this.value = value;
        this.target = modifier;
        this.changed = changed;
    }

    public ThrowingRunner(forms.FormState formState, long value, int changed) {
        this.type = 1;
        this.target = formState;
        this.value = value;
        this.changed = changed;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                {
                    layout.Modifier2 modifier = (layout.Modifier2) this.target;
                    runtime.Composer composer = (runtime.Composer) obj;
                    ((Integer) obj2).getClass();
                    // Both branches force the low bit of the captured changed value before
                    // conversion; for example, a changed value of 2 gives flags from 3.
                    int flags = runtime.ComposerKt.updateChangedFlags(this.changed | 1);
                    PoemComposables.drawDivider(this.value, modifier, composer, flags);
                    break;
                }

            default:
                {
                    // Any type other than 0 comes here, and only the second constructor sets
                    // another type, so the target holds a form state.
                    forms.FormState formState = (forms.FormState) this.target;
                    runtime.Composer composer = (runtime.Composer) obj;
                    ((Integer) obj2).intValue();
                    int flags = runtime.ComposerKt.updateChangedFlags(this.changed | 1);
                    app.about.AboutKt.iconBadge(formState, this.value, composer, flags);
                    break;
                }
        }
        return base.Unit.INSTANCE;
    }
}
