package app.ui3;

import android.content.SharedPreferences;
import r0.MutableIntState;
import r0.MutableState;

/**
 * Integer state for the daily digest hour, persisted under a fixed preference key.
 */
public final class DailyDigestHourState implements MutableState {
    public final SharedPreferences preferences;
    public final MutableIntState hourState;

    public DailyDigestHourState(MutableIntState mutableIntState, SharedPreferences sharedPreferences) {
        this.hourState = mutableIntState;
        this.preferences = sharedPreferences;
    }

    @Override // r0.MutableState
    public final Object getValue() {
        return Integer.valueOf(this.hourState.k());
    }

    @Override // r0.MutableState
    public final void setValue(Object obj) {
        int hour = ((Number) obj).intValue();
        // The in-memory value is set before the asynchronous write; the hour is stored as given,
        // with no range check.
        this.hourState.l(hour);
        this.preferences.edit().putInt("ai.pref.daily_digest_hour", hour).apply();
    }
}
