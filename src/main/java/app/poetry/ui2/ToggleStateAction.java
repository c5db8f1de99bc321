/*
 * Callback that applies one fixed change to a MutableState, chosen by actionId. Most ids store a
 * boolean, some flip the current boolean, one stores null and one stores
 * WishTarget.GENERATED_IMAGE. Every branch returns Unit.
 */
package app.poetry.ui2;

import java.util.List;

import app.poetry2.SearchComponents;

import app.poetry.model.WishTarget;

import app.poetry.ui3.PoetryUiUtils;

import app.ui6.PoemComposables;

import functions.Callback;

import runtime.MutableState;

import core.Unit;

public final class ToggleStateAction implements Callback
{
    public final int actionId;
    public final MutableState state;

    public ToggleStateAction(MutableState state, int i) {
        this.actionId = i;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        Unit unit = Unit.Unit;
        MutableState state = this.state;

        // Ids above 19 or below 0 take the default branch and set true.
        switch (actionId) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                // Ids 1, 2 and 13 write through PoemComposables.setStateValue or
                // PoetryUiUtils.setFlag instead of setValue; the other ids write the state
                // directly.
                PoemComposables.setStateValue(state, true);
                return unit;
            case 2:
                PoemComposables.setStateValue(state, false);
                return unit;
            case 3:
                state.setValue(Boolean.FALSE);
                return unit;
            case 4:
                state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                return unit;
            case 6:
                // Stores null rather than a boolean.
                state.setValue(null);
                return unit;
            case 7:
                state.setValue(Boolean.TRUE);
                return unit;
            case 8:
                // Flips the current value, for example true becomes false. The state must hold a
                // non-null Boolean, or the cast and unboxing throw. Ids 9 and 16 do the same.
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 9:
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                return unit;
            case 11:
                // The only branch that stores a WishTarget, so this state holds that enum rather
                // than a boolean.
                state.setValue(WishTarget.GENERATED_IMAGE);
                return unit;
            case 12:
                state.setValue(Boolean.TRUE);
                return unit;
            case 13:
                PoetryUiUtils.setFlag(state, true);
                return unit;
            case 14:
                state.setValue(Boolean.FALSE);
                return unit;
            case 15:
                List placeNames = SearchComponents.placeNames;
                // Sets true, like ids 7, 12 and 18 and the default.
                state.setValue(Boolean.TRUE);
                return unit;
            case 16:
                state.setValue(!(Boolean) state.getValue());
                return unit;
            case 17:
                state.setValue(Boolean.FALSE);
                return unit;
            case 18:
                state.setValue(Boolean.TRUE);
                return unit;
            case 19:
                state.setValue(Boolean.FALSE);
                return unit;
            default:
                state.setValue(Boolean.TRUE);
                return unit;
        }
    }
}
