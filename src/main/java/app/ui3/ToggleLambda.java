/*
 * Calls one composable with a captured z0.a_2 value. Mode 0 calls
 * SettingsScreensKt.SettingsSection with mask X(55), and any other mode PoemSectionKt.PoemSection
 * with X(7). The constructor's changed value is dropped.
 */
package app.ui3;

import poems.PoemSectionKt;

public final class ToggleLambda implements me.n_2 {
    public final int mode;
    public final z0.a_2 state;

    public ToggleLambda(z0.a_2 state, int changed, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int mode = this.mode;
        r0.o_2 composer = (r0.o_2) arg0;
        switch (mode) {
            case 0: {
                SettingsScreensKt.SettingsSection(this.state, composer, r0.d_2.X(55));
                break;
            }
            default: {
                PoemSectionKt.PoemSection(this.state, composer, r0.d_2.X(7));
                break;
            }
        }
        return xd.a0_2.a;
    }
}
