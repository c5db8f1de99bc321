/*
 * Keeps the arguments for ComposeHelpers.FilterChipGroup and replays them when invoked with a
 * Composer.
 */
package app.ui4;

import java.util.List;

import app.components.ComposeHelpers;

import q1.f_2;

import me.Function1;
import me.Function2;

import r0.Composer;
import r0.d_2;

import xd.Unit;

public final class FilterChipLambda implements Function2 {
    public final String label;
    public final String value;
    public final f_2 style;
    public final List options;
    /**
     * initial is an untyped Object and is handed to FilterChipGroup without any check.
     */
    public final Object initial;
    public final Function1 onSelect;
    public final Function1 onDismiss;
    public final Function1 onReset;

    /**
     * formState becomes style, obj becomes initial, and the three Function1s become onSelect,
     * onDismiss and onReset, in that order.
     */
    public FilterChipLambda(String str, String str2, f_2 formState, List list, Object obj, Function1 contentBuilder, Function1 contentBuilder2, Function1 contentBuilder3, int i) {
        this.label = str;
        this.value = str2;
        this.style = formState;
        this.options = list;
        this.initial = obj;
        this.onSelect = contentBuilder;
        this.onDismiss = contentBuilder2;
        this.onReset = contentBuilder3;
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // The flag word is the fixed value 14352439 passed through d_2.X, not a value given at
        // construction.
        ComposeHelpers.FilterChipGroup(this.label, this.value, this.style, this.options, this.initial, this.onSelect, this.onDismiss, this.onReset, composer, d_2.X(14352439));
        return Unit.INSTANCE;
    }
}
