/*
 * Provides a two-argument drawing callback that renders scaffold content from stored parameters.
 * The first argument is cast to the composer and the second to an integer flag word. When the
 * flag's low two bits equal 2 and the composer reports skipping, it skips to the end of the
 * current group. Otherwise it renders through ScaffoldDefaults with the stored params.
 */
package app.ui3;

import base.Unit;
import material.ScaffoldDefaults;
import material.ScaffoldParams;
import runtime.Composer;

public final class ScaffoldContent2 implements functions.Function2 {
    public final int variant;
    public final ScaffoldParams params;

    /**
     * The parameters come before the variant here, while the fields are declared in the opposite
     * order.
     */
    public ScaffoldContent2(ScaffoldParams scaffoldParams, int i) {
        this.variant = i;
        this.params = scaffoldParams;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both variants render the same content
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // For example, flags 6 give 6 & 3 = 2, so the render is skipped if the composer is
                // skipping. Flags 1 give 1, so it renders even while skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The two nulls and the constant 6 go to render unchanged along with the
                    // stored params.
                    ScaffoldDefaults.render(this.params, null, null, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    ScaffoldDefaults.render(this.params, null, null, composer2, 6);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
