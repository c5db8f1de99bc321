package app.ui3;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MutableState that mirrors a Boolean into SharedPreferences under the given key.
 */
public final class PrefBackedBooleanState implements MutableState {
    public final SharedPreferences preferences;
    public final String key;
    public final MutableState state;

    public PrefBackedBooleanState(MutableState mutableState, SharedPreferences sharedPreferences, String str) {
        this.state = mutableState;
        this.preferences = sharedPreferences;
        this.key = str;
    }

    @Override
    public final Object getValue() {
        return (Boolean) this.state.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        boolean value = ((Boolean) obj).booleanValue();
        // The in-memory state is updated first, so readers see the new value right away; apply
        // writes to disk asynchronously.
        this.state.setValue(Boolean.valueOf(value));
        this.preferences.edit().putBoolean(this.key, value).apply();
    }

    @Override
    public final Object component1() {
        return getValue();
    }

    @Override
    public final Function1 component2() {
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}
