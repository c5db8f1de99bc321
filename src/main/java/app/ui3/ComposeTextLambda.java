/*
 * A Function2 that replays a composable call with a captured text, a Function0 and a changed
 * value. Variant 0 calls LazyFactory.clickableText, and any other variant calls
 * PoemComposables.ThemedPanel.
 */
package app.ui3;

import app.ui6.PoemComposables;
import me.Function0;
import me.Function2;
import oe.LazyFactory;
import r0.Composer;
import r0.d_2;
import xd.Unit;

public final class ComposeTextLambda implements Function2 {
    public final int variant;
    public final String text;
    public final Function0 action;
    public final int changed;

    /**
     * The third argument becomes changed and the fourth becomes the variant, so the argument order
     * differs from the field order.
     */
    public ComposeTextLambda(String str, Function0 function0, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.action = function0;
        this.changed = i;
    }

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                LazyFactory.clickableText(this.text, this.action, composer, d_2.X(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                Number number = (Number) obj2;
                // The second argument is only checked through getClass, which throws on null; its
                // numeric value is not read.
                number.getClass();
                PoemComposables.ThemedPanel(this.text, this.action, composer2, d_2.X(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
