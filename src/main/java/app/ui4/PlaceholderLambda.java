/*
 * Stateless singleton that emits one fixed prompt string through ca_2.b, colored with
 * ChatColors.getBackgroundColor, unless the skip check returns early.
 */
package app.ui4;

import app.poetry.ui2.ChatColors;

import app.poetry.ui3.g_2;

import n0.ca_2;

import q2.i_2;

import r0.Composer;

import me.Function2;

import xd.Unit;

public final class PlaceholderLambda implements Function2 {
    public static final PlaceholderLambda INSTANCE = new PlaceholderLambda();

    public PlaceholderLambda() {
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flag are exactly 2 (6 & 3 = 2) and composer.B() is true, it
        // calls composer.O() and returns without emitting text.
        if ((((Number) changedValue).intValue() & 3) == 2 && composer.B()) {
            composer.O();
            return Unit.INSTANCE;
        }
        String placeholderText = "想多说一句?(可不填)";
        ca_2.b(placeholderText, null, ChatColors.getBackgroundColor(composer), g_2.Y(14), null, null, i_2.x, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 130994);
        return Unit.INSTANCE;
    }
}
