/*
 * Four shared composable lambdas, told apart by kind, each drawing one fixed icon or text element.
 * invoke draws unless the low two bits of the second argument equal 2 and composer.B() returns
 * true; in that case it calls composer.O() instead. Kinds 0, 2 and 3 draw an icon through j4_2.b.
 * Kind 1 draws a fixed search hint through ca_2.b, using AppTypography.defaultFontFamily.
 */
package app.poem.ui;

import app.ui.theme.AppTypography;
import me.n_2;
import n0.ca_2;
import n0.j4_2;
import r0.o_2;
import xd.a0_2;

public final class ComposableContent implements n_2 {
    /**
     * Singletons created in the static block with kinds 0 to 3; StyleHolderA, StyleHolderB and
     * StyleHolderC wrap them.
     */
    public static final ComposableContent poemLayout;
    public static final ComposableContent searchLayout;
    public static final ComposableContent authorLayout;
    public static final ComposableContent switchLayout;
    public final int kind;

    public ComposableContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (kind) {
            case 0: {
                o_2 composer = (o_2) p0;
                // Bit check example: p1 = 6 gives 6 & 3 = 2, so B() is consulted; p1 = 7 gives 3,
                // so the element is always drawn.
                if ((((Number) p1).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // The fourth argument is the q field of the n0.d1_2 returned by
                    // composer.k(n0.f1_2.a).
                    j4_2.b(l0.a_2.r(), "选诗排版", null, ((n0.d1_2) composer.k(n0.f1_2.a)).q, composer, 48, 4);
                }
                break;
            }
            case 1: {
                o_2 composer = (o_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    ca_2.b("搜索诗词 / 作者", null, 0L, 0L, null, null, AppTypography.defaultFontFamily, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 131006);
                }
                break;
            }
            case 2: {
                o_2 composer = (o_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    j4_2.b(l0.a_2.r(), null, null, 0L, composer, 48, 12);
                }
                break;
            }
            // Kind 3, and any value other than 0 to 2, draws the l0.g_2.Z() icon labeled 切换布局 with
            // k1.v_2.c.
            default: {
                o_2 composer = (o_2) p0;
                if ((((Number) p1).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    j4_2.b(l0.g_2.Z(), "切换布局", null, k1.v_2.c, composer, 3120, 4);
                }
                break;
            }
        }
        return a0_2.a;
    }

    static  {
        poemLayout = new ComposableContent(0);
        searchLayout = new ComposableContent(1);
        authorLayout = new ComposableContent(2);
        switchLayout = new ComposableContent(3);
    }
}
