package app.ui3;

import android.content.SharedPreferences;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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

    @Override
    public final Object getValue() {
        return Integer.valueOf(this.hourState.getIntValue());
    }

    @Override
    public final void setValue(Object obj) {
        int hour = ((Number) obj).intValue();
        // The in-memory value is set before the asynchronous write; the hour is stored as given,
        // with no range check.
        this.hourState.setIntValue(hour);
        this.preferences.edit().putInt("ai.pref.daily_digest_hour", hour).apply();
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
