/*
 * Keeps the arguments for ComposeHelpers.SearchField and replays them when invoked with a
 * Composer.
 */
package app.ui4;

import app.components.ComposeHelpers;

import app.poetry.model.WishEnergyState;

import me.Function0;
import me.Function2;
import me.o_2;

import r0.Composer;
import r0.d_2;

import xd.Unit;

public final class SearchFieldLambda implements Function2 {
    public final WishEnergyState state;
    public final String value;
    public final String hint;
    public final boolean enabled;
    public final Function0 onValueChange;
    /**
     * onSubmit has the type o_2 rather than one of the FunctionN types used for onValueChange.
     */
    public final o_2 onSubmit;

    /**
     * hint comes before value both here and in the SearchField call, so the two Strings keep their
     * positions.
     */
    public SearchFieldLambda(WishEnergyState state, boolean enabled, String hint, String value, Function0 onValueChange, o_2 onSubmit, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.hint = hint;
        this.value = value;
        this.onValueChange = onValueChange;
        this.onSubmit = onSubmit;
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // The flag word is always d_2.X(1), whatever ints were passed at construction.
        ComposeHelpers.SearchField(this.state, this.enabled, this.hint, this.value, this.onValueChange, this.onSubmit, composer, d_2.X(1));
        return Unit.INSTANCE;
    }
}
