/*
 * A MutableState<Boolean> over another MutableState: reads pass through, and each write updates
 * the wrapped state and then stores the value in SharedPreferences under the key given at
 * construction.
 */
package app.ui3;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrefBackedBooleanState implements MutableState<Boolean> {
    public final SharedPreferences preferences;
    public final String key;
    public final MutableState<Boolean> state;

    public PrefBackedBooleanState(MutableState<Boolean> mutableState, SharedPreferences sharedPreferences, String str) {
        this.state = mutableState;
        this.preferences = sharedPreferences;
        this.key = str;
    }

    @Override // r0.MutableState
    public final Boolean getValue() {
        return (Boolean) this.state.getValue();
    }

    @Override // r0.MutableState
    public final void setValue(Boolean obj) {
        // Unboxing throws on null before either the state or the preferences change.
        boolean value = ((Boolean) obj).booleanValue();
        this.state.setValue(Boolean.valueOf(value));
        this.preferences.edit().putBoolean(this.key, value).apply();
    }

    @Override
    public final Boolean component1() {
        return getValue();
    }

    @Override
    public final Function1<Boolean, Unit> component2() {
        // This setter goes through setValue, so writes made through destructuring are persisted
        // too.
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}
