/*
 * Callback that first sets a boolean state to false and then runs the wrapped action, so the
 * action already sees the state cleared.
 */
package app.poetry.ui2;

import app.ui6.PoemComposables;

import functions.Callback;

import runtime.MutableState;

import core.Unit;

public final class ResetAndInvokeAction implements Callback {
    public final int kind;
    public final MutableState state;
    public final Callback action;

    public ResetAndInvokeAction(Callback action, MutableState state, int i) {
        this.kind = i;
        this.action = action;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every kind does the same two steps. Kind 0 writes Boolean.FALSE directly, all other
        // kinds go through PoemComposables.setStateValue, and kinds not listed take the default
        // path.
        switch (kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.action.invoke();
                break;
            case 1:
                PoemComposables.setStateValue(this.state, false);
                this.action.invoke();
                break;
            case 2:
            case 3:
            case 6:
                PoemComposables.setStateValue(this.state, false);
                this.action.invoke();
                break;
            case 4:
                PoemComposables.setStateValue(this.state, false);
                this.action.invoke();
                break;
            default:
                PoemComposables.setStateValue(this.state, false);
                this.action.invoke();
                break;
        }
        return Unit.Unit;
    }
}
