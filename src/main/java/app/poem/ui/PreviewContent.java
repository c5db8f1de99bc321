/*
 * Draws a section header with a fixed title string. Its trailing content is a PoetryTopBarContent
 * built from the captured flag, scope, capture layer, context, source, state holder, draft,
 * palette and both mutable states. The back callback and the tagged holder are passed through to
 * the header. Drawing happens only when the incoming flags or the composer require it.
 */
package app.poem.ui;

import android.content.Context;

public final class PreviewContent implements functions.Function2 {
    public final functions.Callback onBack;
    public final app.subtitle.TaggedHolder holder;
    public final boolean shown;
    public final scopes.AuthScope scope;
    public final capture.CaptureLayer layer;
    public final Context context;
    public final String source;
    public final UiStateHolder stateHolder;
    public final poem.creation.PoemCreationDraft draft;
    public final paint.Palette palette;
    public final runtime.MutableState inProgress;
    public final runtime.MutableState lastError;

    public PreviewContent(functions.Callback onBack, app.subtitle.TaggedHolder holder, boolean shown, scopes.AuthScope scope, capture.CaptureLayer layer, Context context, String source, UiStateHolder stateHolder, poem.creation.PoemCreationDraft draft, paint.Palette palette, runtime.MutableState inProgress, runtime.MutableState lastError) {
        this.onBack = onBack;
        this.holder = holder;
        this.shown = shown;
        this.scope = scope;
        this.layer = layer;
        this.context = context;
        this.source = source;
        this.stateHolder = stateHolder;
        this.draft = draft;
        this.palette = palette;
        this.inProgress = inProgress;
        this.lastError = lastError;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        // Work is skipped only when the low two bits of the flag argument equal 2 and the composer
        // reports it may skip. For example, flags 6 (6 & 3 = 2) on a skipping composer jump to the
        // group end, while flags 7 (7 & 3 = 3) draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.isSkipping()) {
            long color = paint.Color2.defaultColor;
            runtime.MutableState inProgress = this.inProgress;
            runtime.MutableState lastError = this.lastError;
            boolean shown = this.shown;
            scopes.AuthScope scope = this.scope;
            capture.CaptureLayer importer = this.layer;
            Context appContext = this.context;
            String source = this.source;
            UiStateHolder state = this.stateHolder;
            poem.creation.PoemCreationDraft draft = this.draft;
            paint.Palette resourceProvider = this.palette;
            // The top-bar content is rebuilt on each drawing run from the field values current at
            // that moment.
            PoetryTopBarContent layoutComposer =
                new PoetryTopBarContent(shown, scope, importer, appContext, source, state, draft, resourceProvider, inProgress, lastError);

            composables.ComposableLambda composable = composables.Lambdas.composableLambda(-209075054, layoutComposer, composer);
            // The header receives the default colour and zero for the three long arguments after
            // it. The trailing three integers are fixed constants and do not depend on the
            // incoming flags.
            app.poetry.ui3.PoetryUiUtils.SectionHeader("排版预览", null, null, this.onBack, null, composable, this.holder, color, 0L, 0L, 0L, composer, 12779526, 0, 1814);
        } else {
            // Taken when nothing needs drawing, so the header and its content are left as they
            // were.
            composer.skipToGroupEnd();
        }
        return base.Unit.INSTANCE;
    }
}
