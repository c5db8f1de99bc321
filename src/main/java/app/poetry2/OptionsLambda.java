/*
 * Replays the same options list, content function and selection callback into one of two
 * SearchComponents sections when invoked with a composer. Kind 0 renders showMoodSection, and
 * every other kind renders showJourneySection.
 */
package app.poetry2;

import java.util.List;

public final class OptionsLambda implements me.n_2 {
    public final int kind;
    /**
     * Both kinds pass this on unchanged, as the same list reference.
     */
    public final List options;
    public final me.n_2 content;
    public final me.a_2 onSelect;


    public OptionsLambda(List options, me.n_2 content, me.a_2 onSelect, int unusedFlag, int kind) {
        this.kind = kind;
        this.options = options;
        this.content = content;
        this.onSelect = onSelect;
    }

    private Object invoke$1(Object p1, Object p2) {
        r0.o_2 composer = (r0.o_2) p1;
        ((Integer) p2).getClass();
        // Journey passes 1 through r0.d_2.X while mood passes 385; in both, the p2 value plays no
        // part.
        int flag = r0.d_2.X(1);
        SearchComponents.showJourneySection(this.options, this.content, this.onSelect, composer, flag);
        return xd.a0_2.a;
    }

    private Object invoke$0(Object p1, Object p2) {
        r0.o_2 composer = (r0.o_2) p1;
        ((Integer) p2).getClass();
        int flag = r0.d_2.X(385);
        SearchComponents.showMoodSection(this.options, this.content, this.onSelect, composer, flag);
        return xd.a0_2.a;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                return invoke$0(p1, p2);
            default:
                return invoke$1(p1, p2);
        }
    }
}
