/*
 * A Function2 body with two variants, each bound to a ProfileViewModel3. Each variant builds a
 * FocusLambdaAdapter aimed at one view-model method, dismissCreatedKey for variant 0 and
 * dismissMessage for any other, and passes it with a ProfileMenuItems entry to s4_2.j. The adapter
 * comes from composer.K() and is rebuilt only when composer.h reports a change or K() yields
 * l_2.a.
 */
package app.ui3;

import app.poem.ui.FocusLambdaAdapter;
import me.Function0;
import me.Function2;
import n0.s4_2;
import r0.Composer;
import r0.l_2;
import xd.Unit;

public final class DismissableDialogContent implements Function2 {
    public final int variant;
    public final ProfileViewModel3 viewModel;

    public DismissableDialogContent(ProfileViewModel3 profileViewModel3, int i) {
        this.variant = i;
        this.viewModel = profileViewModel3;
    }

    @Override // me.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits of the second argument equal 2 (for example 6 & 3 = 2) and
                // composer.B() is true, only composer.O() runs, and no adapter is built or passed
                // on.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    // This U call is matched by p(false) after the adapter block, and each variant
                    // uses its own constant.
                    composer.U(49919956);
                    ProfileViewModel3 profileViewModel3 = this.viewModel;
                    boolean changed = composer.h(profileViewModel3);
                    Object remembered = composer.K();
                    if (changed || remembered == l_2.a) {
                        remembered = new FocusLambdaAdapter(0, profileViewModel3, ProfileViewModel3.class, "dismissCreatedKey", "dismissCreatedKey()V", 0, 16);
                        composer.e0(remembered);
                    }
                    composer.p(false);
                    // The adapter goes in as the first argument and the region menu item as the
                    // seventh; the other arguments are fixed.
                    s4_2.j((Function0) remembered, null, false, null, null, null, ProfileMenuItems.ProfileRegionItem, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.B()) {
                    composer2.O();
                } else {
                    composer2.U(49934033);
                    ProfileViewModel3 profileViewModel32 = this.viewModel;
                    boolean changed2 = composer2.h(profileViewModel32);
                    Object remembered2 = composer2.K();
                    if (changed2 || remembered2 == l_2.a) {
                        remembered2 = new FocusLambdaAdapter(0, profileViewModel32, ProfileViewModel3.class, "dismissMessage", "dismissMessage()V", 0, 18);
                        composer2.e0(remembered2);
                    }
                    composer2.p(false);
                    s4_2.j((Function0) remembered2, null, false, null, null, null, ProfileMenuItems.ProfileBioItem, composer2, 805306368, 510);
                }
                return Unit.INSTANCE;
        }
    }
}
