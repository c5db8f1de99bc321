/*
 * Click handler that marks an operation as running and launches a PoemCardSaver coroutine in the
 * given scope, handing it the capture layer, context, source, state holder, draft, palette and the
 * two mutable states.
 */
package app.poem.ui;

import android.content.Context;

public final class ImportStarter implements functions.Callback {
    public final scopes.AuthScope scope;
    public final runtime.MutableState inProgress;
    public final capture.CaptureLayer layer;
    public final Context context;
    public final String source;
    public final UiStateHolder stateHolder;
    public final poem.creation.PoemCreationDraft draft;
    public final paint.Palette palette;
    public final runtime.MutableState lastError;

    public ImportStarter(scopes.AuthScope scope, runtime.MutableState inProgress, capture.CaptureLayer layer, Context context, String source, UiStateHolder stateHolder, poem.creation.PoemCreationDraft draft, paint.Palette palette, runtime.MutableState lastError) {
        this.scope = scope;
        this.inProgress = inProgress;
        this.layer = layer;
        this.context = context;
        this.source = source;
        this.stateHolder = stateHolder;
        this.draft = draft;
        this.palette = palette;
        this.lastError = lastError;
    }

    @Override // functions.Callback
    public final Object invoke() {
        int flags = PoemComposables.flags;
        // The in-progress flag is set to true before the coroutine is launched, so the UI sees it
        // at once. This method never sets it back; the saver receives the same inProgress and
        // lastError states.
        this.inProgress.setValue(Boolean.TRUE);
        coroutines.Builders.launch(this.scope, null, null, new PoemCardSaver(this.layer, this.context, this.source, this.stateHolder, this.draft, this.palette, this.lastError, this.inProgress, null), 3);
        return base.Unit.INSTANCE;
    }
}
