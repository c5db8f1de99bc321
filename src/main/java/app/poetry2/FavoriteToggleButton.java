/*
 * Draws a bookmark icon for a favorite state fixed at construction: a filled icon tinted with
 * ColorTokens.favoriteTint when favorited, otherwise an outlined icon with a color that k1.v_2.b
 * derives from 0.55 and a value read through the composer.
 */
package app.poetry2;

import app.ui.theme.ColorTokens;
import app.util.EmptyMessage;
import n0.d1_2;
import n0.f1_2;
import n0.j4_2;

public final class FavoriteToggleButton implements me.n_2 {
    public final boolean favorited;

    public FavoriteToggleButton(boolean favorited) {
        this.favorited = favorited;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.o_2 composer = (r0.o_2) obj;
        int intValue = ((Number) obj2).intValue();
        // When the low two bits of the flags equal 2 and composer.B() is true, only composer.O()
        // runs and nothing is drawn.
        if ((intValue & 3) == 2 && composer.B()) {
            composer.O();
        } else {
            boolean favorited = this.favorited;
            q1.f_2 icon = favorited ? EmptyMessage.getBookmarkIcon() : EmptyMessage.getBookmarkBorderIcon();
            String description = favorited ? "取消收藏" : "收藏";

            composer.U(1085119965);
            long color = favorited ? ColorTokens.favoriteTint : k1.v_2.b(0.55f, ((d1_2) composer.k(f1_2.a)).s);
            composer.p(false);

            j4_2.b(icon, description, androidx.compose.foundation.layout.c_2.l(d1.n_2.g, 18), color, composer, 384, 0);
        }
        return xd.a0_2.a;
    }
}
