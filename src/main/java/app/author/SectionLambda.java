/*
 * Draws a section from a list and a modifier, as a two-argument callable. Both kinds hand the
 * stored items and modifier to n1_2.s with the value of r0.d_2.X(1), and both return Unit.a.
 */
package app.author;

import com.google.crypto.tink.shaded.protobuf.n1_2;
import java.util.List;
import me.Function2;
import r0.o_2;
import xd.Unit;

public final class SectionLambda implements Function2 {
    public final int kind;
    public final List items;
    public final d1.q_2 modifier;

    /**
     * The list and the modifier are kept as given, with no copy or null check.
     */
    public SectionLambda(List list, d1.q_2 modifier, int flags, int kind) {
        this.kind = kind;
        this.items = list;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        int kind = this.kind;
        // The cast happens before the switch, so a wrong composer type fails before anything is
        // drawn.
        o_2 composer = (o_2) composerObject;
        switch (kind) {
            case 0:
                {
                    int updatedFlags = r0.d_2.X(1);
                    n1_2.s(items, modifier, composer, updatedFlags);
                    break;
                }
            default:
                {
                    int updatedFlags = r0.d_2.X(1);
                    n1_2.s(items, modifier, composer, updatedFlags);
                    break;
                }
        }
        return Unit.a;
    }
}
