/*
 * Coroutine body that starts a photo search at most once per searched flag. When it is both active
 * and ready, no search has been marked and the photo list is empty, it marks searched and calls
 * searchPhoto with the current query. It runs to the end in one step and returns unit without
 * suspending.
 */
package app.poem.ui;

import java.util.List;

public final class ValueWatcher extends continuation.ContinuationImpl implements functions.Function2 {
    public final boolean active;
    public final boolean ready;
    public final PhotoMatchViewModel viewModel;
    public final runtime.MutableState searched;
    public final runtime.MutableState photos;
    public final runtime.MutableState query;

    public ValueWatcher(boolean active, boolean ready, PhotoMatchViewModel photoMatchViewModel, runtime.MutableState searched, runtime.MutableState photos, runtime.MutableState query, coroutine.Continuation completion) {
        super(2, completion);
        this.active = active;
        this.ready = ready;
        this.viewModel = photoMatchViewModel;
        this.searched = searched;
        this.photos = photos;
        this.query = query;
    }

    @Override // continuation.ContinuationImpl
    public final coroutine.Continuation create(Object obj, coroutine.Continuation completion) {
        // Builds a fresh instance with the same captured values and the new completion, so each
        // start runs with its own continuation.
        return new ValueWatcher(this.active, this.ready, this.viewModel, this.searched, this.photos, this.query, completion);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Starts the body at once with unit as the resume value; the second argument must be a
        // continuation, or the cast throws.
        ValueWatcher watcher = (ValueWatcher) create((coroutines.CoroutineScope) obj, (coroutine.Continuation) obj2);
        base.Unit unit = base.Unit.INSTANCE;
        watcher.invokeSuspend(unit);
        return unit;
    }

    @Override // continuation.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is rethrown here, before any state is read.
        widgets.Results.throwOnFailure(obj);
        if (this.active && this.ready) {
            int flags = PoemComposables.flags;
            runtime.MutableState searched = this.searched;
            // Both conditions are needed: a search already marked or any photo already present
            // leaves everything unchanged.
            if (!((Boolean) searched.getValue()).booleanValue() && ((List) this.photos.getValue()).isEmpty()) {
                // The flag is set before the search call, so a rerun with the list still empty
                // does not search again. For example, searched false and photos [] searches once,
                // and later runs find searched true.
                searched.setValue(Boolean.TRUE);
                String value = (String) this.query.getValue();
                this.viewModel.searchPhoto(value);
            }
        }
        return base.Unit.INSTANCE;
    }
}
