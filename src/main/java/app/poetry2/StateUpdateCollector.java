package app.poetry2;

import java.util.List;
import java.util.Set;

import mh.l1_2;

/**
 * Collects a flow and copies the item into the model's UiState, replacing one field and keeping
 * the rest.
 */
public final class StateUpdateCollector implements mh.i_2 {
    public final int kind;
    public final PoemViewModel model;

    public StateUpdateCollector(PoemViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Kind 0 gets a List and writes it into one slot of the state copy.
     */
    private Object emit$1(List list, be.d_2 continuation) {
        l1_2 state = this.model.state;
        // The last argument marks which fields keep their current value.
        state.l(null, UiState.copy((UiState) state.getValue(), null, null, false, null, null, null, null, null, null, null, list, null, null, null, null, 31743));
        return xd.a0_2.a;
    }

    /**
     * Any other kind gets a Set and writes it into a different slot, so the bitmask differs from
     * the List case.
     */
    private Object emit$0(Set set, be.d_2 continuation) {
        l1_2 state = this.model.state;
        state.l(null, UiState.copy((UiState) state.getValue(), null, null, false, null, null, null, null, null, null, null, null, null, set, null, null, 28671));
        return xd.a0_2.a;
    }

    @Override
    public final Object emit(Object item, be.d_2 continuation) {
        switch (this.kind) {
            case 0:
                return emit$1((List) item, continuation);
            default:
                return emit$0((Set) item, continuation);
        }
    }
}
