/*
 * Wraps a single callback as a two-argument composable function and forwards it to one of ten
 * screen composables, picked by a kind code fixed at construction. invoke casts the first argument
 * to the composer and unboxes the second without using its value. It then passes the callback, the
 * composer and a value from d_2.X to the chosen screen, and returns a0_2.a.
 */
package app.paywall;

import app.about.AboutKt;
import app.common.LazyFactory;
import app.screens.NavScreens;
import app.ui6.PoemComposables;
import me.a_2;
import me.n_2;
import r0.d_2;
import r0.o_2;
import xd.a0_2;

public final class DispatchLambdaA implements n_2 {
    public final int kind;
    public final a_2 callback;

    /**
     * flags is not stored; only kind and callback are kept for invoke.
     */
    public DispatchLambdaA(int flags, int kind, a_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0: {
                // Cases 0 to 2 pass 7 to d_2.X, while cases 3 and up pass 1.
                int changed = d_2.X(7);
                PoemComposables.FinishedScreen(callback, composer, changed);
                break;
            }
            case 1: {
                int changed = d_2.X(7);
                android.support.v4.media.session.b_2.c(callback, composer, changed);
                break;
            }
            case 2: {
                int changed = d_2.X(7);
                android.support.v4.media.session.b_2.d(callback, composer, changed);
                break;
            }
            case 3: {
                int changed = d_2.X(1);
                NavScreens.Screen(callback, composer, changed);
                break;
            }
            case 4: {
                int changed = d_2.X(1);
                PoemComposables.AccountBindingScreen(callback, composer, changed);
                break;
            }
            case 5: {
                int changed = d_2.X(1);
                PoemComposables.MyCreationsScreen(callback, composer, changed);
                break;
            }
            case 6: {
                int changed = d_2.X(1);
                PoemComposables.FollowScreen(callback, composer, changed);
                break;
            }
            case 7: {
                int changed = d_2.X(1);
                AboutKt.aboutScreen(callback, composer, changed);
                break;
            }
            case 8: {
                int changed = d_2.X(1);
                NavScreens.Panel(callback, composer, changed);
                break;
            }
            // Any kind outside 0 to 8, such as 9 or -1, renders LazyFactory.Content.
            default: {
                int changed = d_2.X(1);
                LazyFactory.Content(callback, composer, changed);
                break;
            }
        }
        return a0_2.a;
    }
}
