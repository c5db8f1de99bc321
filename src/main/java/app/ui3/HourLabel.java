package app.ui3;

import java.util.Arrays;
import me.Function2;
import n0.ca_2;
import r0.Composer;
import xd.Unit;

/**
 * Label that shows the hour as two-digit hours with zero minutes.
 */
public final class HourLabel implements Function2 {
    public final int hour;

    public HourLabel(int i) {
        this.hour = i;
    }

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the changed flags are 2 and the composer can skip, the text is
        // not redrawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            // The hour 7 shows as 07:00, and 13 as 13:00.
            ca_2.b(String.format("%02d:00", Arrays.copyOf(new Object[]{Integer.valueOf(this.hour)}, 1)), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
