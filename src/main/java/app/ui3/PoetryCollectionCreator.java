/*
 * A Function0 that checks a collection name and starts a save. It trims the name from nameState;
 * when the result is empty it sets an error message on errorState and stops. Otherwise it clears
 * the error, sets savingState to true and hands a new SaveCoroutine to launcher.
 */
package app.ui3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;

public final class PoetryCollectionCreator implements Function0 {
    public final Function1 launcher;
    public final MutableState nameState;
    public final MutableState errorState;
    public final MutableState savingState;
    public final Function4 saveAction;
    public final Function0 onSaved;
    public final MutableState descriptionState;
    public final MutableState isPublicState;

    public PoetryCollectionCreator(Function1 launcher, MutableState nameState, MutableState errorState, MutableState savingState, Function4 saveAction, Function0 onSaved, MutableState descriptionState, MutableState isPublicState) {
        this.launcher = launcher;
        this.nameState = nameState;
        this.errorState = errorState;
        this.savingState = savingState;
        this.saveAction = saveAction;
        this.onSaved = onSaved;
        this.descriptionState = descriptionState;
        this.isPublicState = isPublicState;
    }

    @Override // Function0
    public final Object invoke() {
        // Because of the trim, "  Spring " is saved as "Spring", and a name made only of spaces
        // counts as empty.
        String trimmedName = StringsKt.trim((CharSequence) this.nameState.getValue()).toString();
        if (trimmedName.length() == 0) {
            this.errorState.setValue("请填写诗集名称");
        } else {
            this.errorState.setValue(null);
            this.savingState.setValue(true);
            // SaveCoroutine receives the trimmed name rather than the raw state, along with
            // savingState and errorState; its last argument is null.
            this.launcher.invoke(new SaveCoroutine(this.saveAction, trimmedName, this.onSaved, this.descriptionState, this.isPublicState, this.savingState, this.errorState, null));
        }
        return Unit.INSTANCE;
    }
}
