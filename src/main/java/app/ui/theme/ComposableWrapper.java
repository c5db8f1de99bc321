/*
 * Composable lambda that picks ThemeDefaults.lightPalette when enabled is true and darkPalette
 * otherwise. It passes that palette, the state and the content to l4_2.a, then returns xd.a0_2.a.
 */
package app.ui.theme;

import me.n_2;

import n0.d1_2;
import n0.ia_2;
import n0.l4_2;

import r0.o_2;

public final class ComposableWrapper implements n_2 {
    public final boolean enabled;
    public final ia_2 state;
    public final z0.a_2 content;

    public ComposableWrapper(boolean enabled, ia_2 state, z0.a_2 content) {
        this.enabled = enabled;
        this.state = state;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        o_2 composer = (o_2) arg0;
        // Only the low two bits of the changed int are tested. For example, 6 & 3 = 2, and if
        // composer.B() is also true, composer.O() runs and l4_2.a is not called.
        if ((((Number) arg1).intValue() & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            d1_2 palette = this.enabled ? ThemeDefaults.lightPalette : ThemeDefaults.darkPalette;
            l4_2.a(palette, null, this.state, this.content, composer, 0);
        }
        return xd.a0_2.a;
    }
}
