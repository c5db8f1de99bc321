/*
 * Keeps owner.c current with a.a_2.D for one context and preferences name.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;

public final class SettingsChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final t0_2 owner;
    public final Context context;
    public final String prefsName;

    public SettingsChangeListener(t0_2 owner, Context context, String prefsName) {
        this.owner = owner;
        this.context = context;
        this.prefsName = prefsName;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Recomputes on every change, whatever the key or the SharedPreferences instance that
        // fired.
        owner.c.set(a.a_2.D(context, prefsName));
    }
}
