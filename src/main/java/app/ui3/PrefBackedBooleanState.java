package app.ui3;

import android.content.SharedPreferences;
import r0.MutableState;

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

    @Override // r0.MutableState
    public final Object getValue() {
        return (Boolean) this.state.getValue();
    }

    @Override // r0.MutableState
    public final void setValue(Object obj) {
        boolean value = ((Boolean) obj).booleanValue();
        // The in-memory state is updated first, so readers see the new value right away; apply
        // writes to disk asynchronously.
        this.state.setValue(Boolean.valueOf(value));
        this.preferences.edit().putBoolean(this.key, value).apply();
    }
}
