/*
 * Draws the content of two icon items and is shared as two singletons. ShareContent has kind 0 and
 * draws the icon from l0.d_2.O() with a fixed escaped text. DefaultContent has kind 1, or any
 * other kind, and draws the icon from l0.a_2.r() with null text. ComposeStyles wraps both
 * singletons.
 */
package app.author;

import me.Function2;
import n0.j4_2;
import r0.o_2;
import xd.Unit;

public final class ShareLambda implements Function2 {
    /**
     * Both singletons are created when the class loads, so they can be reused without building a
     * new instance.
     */
    public static final ShareLambda DefaultContent = new ShareLambda(1);
    public static final ShareLambda ShareContent = new ShareLambda(0);
    public final int kind;

    public ShareLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        switch (kind) {
            case 0:
                {
                    o_2 composer = (o_2) composerObject;
                    // Skip when nothing changed and skipping is allowed.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        // The arguments 48 and 12 are passed unchanged to j4_2.b, and the text is
                        // the only difference from the other branch apart from the icon source.
                        j4_2.b(l0.d_2.O(), "\u5206\u4eab", null, 0L, composer, 48, 12);
                    }
                    return Unit.a;
                }
            default:
                {
                    o_2 composer = (o_2) composerObject;
                    // This uses the same two-bit check as kind 0, so changed values of 2 and 6 may
                    // skip drawing while 3 draws.
                    if ((((Number) changed).intValue() & 3) == 2 && composer.B()) {
                        composer.O();
                    } else {
                        j4_2.b(l0.a_2.r(), null, null, 0L, composer, 48, 12);
                    }
                    return Unit.a;
                }
        }
    }
}
