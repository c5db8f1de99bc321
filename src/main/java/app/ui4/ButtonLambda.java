/*
 * Keeps the arguments for UiComponents.LineLoadingIndicator and replays that call whenever it is
 * invoked with a Composer, returning Unit.
 */
package app.ui4;

import app.compose.UiComponents;

import me.Function0;
import me.Function2;

import r0.Composer;
import r0.d_2;

import xd.Unit;

public final class ButtonLambda implements Function2 {
    public final String text;
    public final String contentDescription;
    public final boolean enabled;
    public final boolean loading;
    public final long durationMillis;
    public final boolean outlined;
    public final Function0 onClick;

    /**
     * Parameters map by position: str is text, z is enabled, z2 is loading, j is durationMillis,
     * z3 is outlined and str2 is contentDescription.
     */
    public ButtonLambda(String str, boolean z, boolean z2, long j, boolean z3, String str2, Function0 callback, int i) {
        this.text = str;
        this.enabled = z;
        this.loading = z2;
        this.durationMillis = j;
        this.outlined = z3;
        this.contentDescription = str2;
        this.onClick = callback;
    }

    @Override // me.Function2
    public Object invoke(Object obj, Object changedValue) {
        Composer composer = (Composer) obj;
        ((Number) changedValue).intValue();
        // Arguments go in the constructor's order, so contentDescription comes after outlined and
        // before the callback.
        UiComponents.LineLoadingIndicator(this.text, this.enabled, this.loading, this.durationMillis, this.outlined, this.contentDescription, this.onClick, composer, d_2.X(1));
        return Unit.INSTANCE;
    }
}
