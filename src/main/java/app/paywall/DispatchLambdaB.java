/*
 * Adapts a modifier and a PaywallViewModel into a two-argument composable that renders
 * ComposeUiHelpers.AdBannerSection, passing the composer and d_2.X(flags | 1).
 */
package app.paywall;

import app.ui7.ComposeUiHelpers;
import d1.q_2;
import me.n_2;
import r0.d_2;
import r0.o_2;
import xd.a0_2;

public final class DispatchLambdaB implements n_2 {
    public final int kind;
    public final q_2 modifier;
    public final PaywallViewModel owner;
    public final int flags;

    public DispatchLambdaB(q_2 modifier, PaywallViewModel owner, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so kind does not change the output; kind 0 and kind 5
        // render the same way.
        switch (kind) {
            case 0: {
                // flags | 1 forces the lowest bit on: flags 4 becomes 5, and flags 5 stays 5.
                int changed = d_2.X(flags | 1);
                ComposeUiHelpers.AdBannerSection(modifier, owner, composer, changed);
                break;
            }
            default: {
                int changed = d_2.X(flags | 1);
                ComposeUiHelpers.AdBannerSection(modifier, owner, composer, changed);
                break;
            }
        }
        return a0_2.a;
    }
}
