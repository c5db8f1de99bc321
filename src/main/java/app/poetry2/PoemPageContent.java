/*
 * Holds one of three small composable bodies picked by kind, with a long and an Object field whose
 * meaning depends on kind. Kind 0 shows a poet card with a terrain icon, two fixed texts and the
 * stored callback; kind 1 passes the callback and a SeedContent built from the long to s4_2.f; any
 * other kind draws the stored icon through j4_2.b, passing the long where FavoriteToggleButton
 * passes its color.
 */
package app.poetry2;

import app.content.SeedContent;
import app.poetry.ui3.LoadingStates;
import n0.j4_2;
import n0.s4_2;

public final class PoemPageContent implements me.n_2 {
    public final int kind;
    public final long seed;
    public final Object content;

    /**
     * This constructor always selects kind 0, so content must be the me.a_2 callback that invoke
     * casts back.
     */
    public PoemPageContent(long seed, me.a_2 callback) {
        this.kind = 0;
        this.seed = seed;
        this.content = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                r0.o_2 composer = (r0.o_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    q1.f_2 icon = LoadingStates.createTerrainIcon();

                    me.a_2 callback = (me.a_2) this.content;
                    SearchComponents.showPoetCard(432, this.seed, "走一遍古人走过的路", "在地图上看诗踪。", callback, icon, composer);
                }
                return xd.a0_2.a;
            }
            case 1: {
                r0.o_2 composer = (r0.o_2) obj;
                int intValue = ((Number) obj2).intValue();
                if ((intValue & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    me.a_2 callback = (me.a_2) this.content;
                    // With a null callback kind 1 draws nothing, because s4_2.f is only called
                    // when one is present.
                    if (callback != null) {
                        s4_2.f(callback, null, false, null, z0.f_2.c(347512800, new SeedContent(this.seed), composer), composer, 196608, 30);
                    }
                }
                return xd.a0_2.a;
            }
            default: {
                r0.o_2 composer = (r0.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    float size = 14;
                    d1.q_2 modifier = androidx.compose.foundation.layout.c_2.l(d1.n_2.g, size);
                    q1.f_2 icon = (q1.f_2) this.content;
                    long seed = this.seed;
                    j4_2.b(icon, null, modifier, seed, composer, 432, 0);
                }
                return xd.a0_2.a;
            }
        }
    }

    /**
     * The caller chooses kind, and content must match what that kind casts to: me.a_2 for 0 and 1,
     * q1.f_2 for any other value, else invoke throws ClassCastException.
     */
    public PoemPageContent(Object content, long seed, int kind) {
        this.kind = kind;
        this.content = content;
        this.seed = seed;
    }
}
