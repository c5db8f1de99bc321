/*
 * Captures a text, two loosely typed values and a long. On invoke it calls
 * SearchComponents.showEntryRow for kind 0, or PoemComponents.PoemTitle for any other kind. What
 * first and second must be depends on the kind.
 */
package app.poetry2;

import app.home.PoemComponents;

public final class ModifierLambda implements me.n_2 {
    public final int kind;
    public final String text;
    /**
     * This is q1.f_2 for kind 0 and l2.i0 otherwise, while second is me.a_2 for kind 0 and d1.q_2
     * otherwise. A wrong pairing throws ClassCastException on invoke.
     */
    public final Object first;
    public final long value;
    public final Object second;

    public ModifierLambda(String text, Object first, long value, Object second, int unusedFlag, int kind) {
        this.kind = kind;
        this.text = text;
        this.first = first;
        this.value = value;
        this.second = second;
    }

    private Object invoke$0(Object p1, Object p2) {
        q1.f_2 formState = (q1.f_2) this.first;
        me.a_2 callback = (me.a_2) this.second;
        r0.o_2 composer = (r0.o_2) p1;
        ((Integer) p2).getClass();
        int changedFlags = r0.d_2.X(1);
        SearchComponents.showEntryRow(this.text, formState, this.value, callback, composer, changedFlags);
        return xd.a0_2.a;
    }

    private Object invoke$1(Object p1, Object p2) {
        l2.i0 textStyle2 = (l2.i0) this.first;
        d1.q_2 modifier2 = (d1.q_2) this.second;
        r0.o_2 composer = (r0.o_2) p1;
        ((Integer) p2).getClass();
        // Kind 0 passes 1, but this branch passes the fixed 3457.
        int changedFlags = r0.d_2.X(3457);
        PoemComponents.PoemTitle(this.text, textStyle2, this.value, modifier2, composer, changedFlags);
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
