/*
 * Resets the search when invoked: it stores false into the shared MutableState and then passes an
 * empty query to the PoemViewModel, returning Unit.
 */
package app.poetry2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSearchAction implements Function0<Unit> {
    public final int branch;
    public final PoemViewModel viewModel;
    public final MutableState queryState;

    public ClearSearchAction(PoemViewModel viewModel, MutableState queryState, int branch) {
        this.branch = branch;
        this.viewModel = viewModel;
        this.queryState = queryState;
    }

    @Override
    public final Unit invoke() {
        // Both cases run the same two steps in the same order, so the branch value given to the
        // constructor does not change what happens.
        switch (branch) {
            case 0:
                queryState.setValue(Boolean.FALSE);
                viewModel.onQueryChanged("");
                return Unit.INSTANCE;
            default:
                queryState.setValue(Boolean.FALSE);
                viewModel.onQueryChanged("");
                return Unit.INSTANCE;
        }
    }
}
