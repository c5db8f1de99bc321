/*
 * Collects flow values into a PoemViewModel's UiState. Kind 0 expects a List and stores it as
 * recentSearches; any other kind expects a Set and stores it as bookmarkedPoemIds. Each emit reads
 * the current state, builds a copy that changes only that one field, sets it back, and returns
 * without suspending.
 */
package app.poetry2;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateUpdateCollector implements FlowCollector<Object> {
    public final int kind;
    public final PoemViewModel model;

    public StateUpdateCollector(PoemViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    private Object emit$1(List list, Continuation continuation) {
        MutableStateFlow<UiState> state = this.model.getState();
        // Every field but recentSearches keeps its current value.
        UiState s = state.getValue();
        // copy takes its fifteen values by position, with recentSearches as the eleventh, so the
        // argument order must match copy's parameters.
        state.setValue(s.copy(s.getQuery(), s.getScope(), s.isLoading(), s.getPoems(), s.getPoets(), s.getAgents(), s.getError(), s.getTrendingPoets(), s.getInspirationSections(), s.getWeeklyTopPoems(), list, s.getFilter(), s.getBookmarkedPoemIds(), s.getBookmarkingPoemIds(), s.getToast()));
        return Unit.INSTANCE;
    }

    private Object emit$0(Set set, Continuation continuation) {
        MutableStateFlow<UiState> state = this.model.getState();
        UiState s = state.getValue();
        // Here the thirteenth slot, bookmarkedPoemIds, takes the set.
        state.setValue(s.copy(s.getQuery(), s.getScope(), s.isLoading(), s.getPoems(), s.getPoets(), s.getAgents(), s.getError(), s.getTrendingPoets(), s.getInspirationSections(), s.getWeeklyTopPoems(), s.getRecentSearches(), s.getFilter(), set, s.getBookmarkingPoemIds(), s.getToast()));
        return Unit.INSTANCE;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        switch (this.kind) {
            case 0:
                return emit$1((List) item, continuation);
            default:
                return emit$0((Set) item, continuation);
        }
    }
}
